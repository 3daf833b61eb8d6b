/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
