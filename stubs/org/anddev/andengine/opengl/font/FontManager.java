/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.opengl.font;

public class FontManager {
	/** The typefaces were read from the assets when created; nothing more is loaded. */
	public void loadFonts(final Font... pFonts) {
	}
}
