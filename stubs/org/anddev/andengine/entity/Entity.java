/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.modifier.MoveModifier;

/** Position, visibility, scale, alpha and children; the game's tasks change them off the UI thread. */
public class Entity {
	private volatile float mX;
	private volatile float mY;
	private volatile boolean mVisible = true;
	private volatile float mScale = 1;
	private volatile float mAlpha = 1;
	private final List<Entity> mChildren = new ArrayList<Entity>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public float getScale() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	/** Colours only what is drawn, and nothing is. */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	public synchronized void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public synchronized Entity getLastChild() {
		return this.mChildren.isEmpty() ? null : this.mChildren.get(this.mChildren.size() - 1);
	}

	/** With no frames drawn, a modifier takes the entity straight to its end state. */
	public void registerEntityModifier(final MoveModifier pEntityModifier) {
		pEntityModifier.finish(this);
	}
}
