/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	boolean contains(float pX, float pY);
}
