/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/** Keeps the scene and hands it the touches; it runs no update loop. */
public class Engine {
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/** No update loop runs, so a handler is never called. */
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	/** A touch on the screen at the event's point, in camera coordinates. */
	public boolean onTouchEvent(final TouchEvent pSurfaceTouchEvent) {
		return this.mScene != null && this.mScene.onSceneTouchEvent(pSurfaceTouchEvent);
	}
}
