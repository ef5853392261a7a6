/*
 * Pairs a family name and a Typeface with an integer held in style. Every constructor sets style
 * to its size argument, and renderers use it as the text size. Typefaces come from built-in
 * constants, Typeface.create, an asset file or the caller, and matches compares all three fields.
 */
package app.text;

import android.graphics.Typeface;

import latex.atom.platform.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceSpec {

	public int style = Typeface.BOLD;

	public String family = "";

	public Typeface typeface;

	/**
	 * Codes 1, 2 and 3 give BOLD, ITALIC and BOLD_ITALIC; 0 and any other code give NORMAL.
	 */
	public final int mapStyle(int argStyle) {
		int s;
		switch (argStyle) {
			case 1:
				s = Typeface.BOLD;
				break;
			case 2:
				s = Typeface.ITALIC;
				break;
			case 3:
				s = Typeface.BOLD_ITALIC;
				break;
			default:
				s = Typeface.NORMAL;
		}
		return s;
	}

	public TypefaceSpec(String argFamily, int argStyle, int argSize) {
		// Only style code 0 with exactly "Serif" or "SansSerif" uses the built-in constants.
		// Example: ("Serif", 1, 12) goes through Typeface.create with BOLD, and the style code
		// itself is not stored.
		if (argStyle == 0) {
			if (Intrinsics.areEqual(argFamily, "Serif")) {
				this.typeface = Typeface.SERIF;
			} else if (Intrinsics.areEqual(argFamily, "SansSerif")) {
				this.typeface = Typeface.SANS_SERIF;
			}
		}
		if (this.typeface == null) {
			this.typeface = Typeface.create(argFamily, mapStyle(argStyle));
		}

		this.family = argFamily;
		style = argSize;
	}

	// Loads the typeface from the asset file named by family, at the given size
	public TypefaceSpec(String family, int size) {
		this.family = family;
		// Dereferences AppContext.instance and its context, and uses the family string as the
		// asset path.
		this.typeface = Typeface.createFromAsset(AppContext.instance.getContext().getAssets(), family);
		this.style = size;
	}

	public TypefaceSpec(String family, Typeface typeface, int size) {
		this.family = family;
		this.typeface = typeface;
		this.style = size;
	}

	public final boolean matches(TypefaceSpec other) {
		// Typefaces are compared with equals, and style holds the size, so equal families at
		// different sizes don't match.
		return Intrinsics.areEqual(family, other.family)
				&& Intrinsics.areEqual(typeface, other.typeface)
				&& style == other.style;
	}
}
