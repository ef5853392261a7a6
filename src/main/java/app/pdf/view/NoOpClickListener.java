/*
 * Shared click listener that does nothing; PdfPageViewHolder installs it so a click no longer
 * opens the page once the row is released.
 */
package app.pdf.view;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
   public static final NoOpClickListener INSTANCE = new NoOpClickListener();

   @Override
   public final void onClick(View view) {
   }
}
