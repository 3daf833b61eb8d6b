/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	/** Loading sends textures to the GPU; with nothing drawn there is none to send them to. */
	public void loadTextures(final Texture... pTextures) {
	}
}
