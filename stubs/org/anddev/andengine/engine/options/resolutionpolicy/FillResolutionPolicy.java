/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stretches the camera to the whole screen; with nothing drawn it only marks the choice. */
public class FillResolutionPolicy {
}
