/*
 * Value key made of a symbol, style, family, size and tag list, with equals comparing all five.
 * hashCode reads only symbol, style and family, a subset of what equals compares, so any two equal
 * keys pass hashKey the same arguments.
 */
package app.text;

import java.util.ArrayList;
import java.util.List;

public final class TypefaceKey {
	public final char symbol;
	public final String style;
	public final String family;
	public final double size;

	public final List tags;

	/**
	 * tags keeps the passed list itself, so changing that list later changes what this key equals.
	 */
	public TypefaceKey(ArrayList tags, char symbol, double size, String family, String style) {
		this.tags = tags;
		this.symbol = symbol;
		this.size = size;
		this.family = family;
		this.style = style;
	}

	/**
	 * family must be non-null, because hashKey calls family.hashCode() and equals calls
	 * family.equals.
	 */
	public static int hashKey(char symbol, String style, String family) {
		return family.hashCode() + com.google.android.gms.internal.ads.a_2.c(symbol * 31, 31, style);
	}

	@Override
	public final int hashCode() {
		return hashKey(this.symbol, this.style, this.family);
	}

	/** Keys built from the same fields are equal, so a fresh key finds a cached entry. */
	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TypefaceKey)) return false;
		TypefaceKey key = (TypefaceKey) other;
		return symbol == key.symbol && size == key.size && family.equals(key.family)
				&& java.util.Objects.equals(style, key.style) && java.util.Objects.equals(tags, key.tags);
	}
}
