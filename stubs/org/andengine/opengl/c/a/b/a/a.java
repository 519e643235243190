// Stand-in for the game engine's texture atlas builder: the spacing it packs regions with.
package org.andengine.opengl.c.a.b.a;

public class a {
	public final int borderSpacing;
	public final int sourceSpacing;
	public final int sourcePadding;

	public a(int borderSpacing, int sourceSpacing, int sourcePadding) {
		this.borderSpacing = borderSpacing;
		this.sourceSpacing = sourceSpacing;
		this.sourcePadding = sourcePadding;
	}
}
