/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class MoveModifier {
	private final float mToX;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY, final EaseLinear pEaseFunction) {
		this.mToX = pToX;
		this.mToY = pToY;
	}

	/** Puts the entity where the move ends. */
	public void finish(final Entity pEntity) {
		pEntity.setPosition(this.mToX, this.mToY);
	}
}
