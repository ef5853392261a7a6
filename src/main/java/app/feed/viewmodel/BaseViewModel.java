/*
 * Base ViewModel whose onCleared override releases nothing; subclasses may override it.
 */
package app.feed.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
  @Override public void onCleared() {
  }
}
