/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.opengl.texture;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

	public void loadTextures(final Texture... pTextures) {
		this.mTexturesLoaded.addAll(Arrays.asList(pTextures));
	}
}
