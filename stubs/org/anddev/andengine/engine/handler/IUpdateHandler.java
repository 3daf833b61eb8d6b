/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
