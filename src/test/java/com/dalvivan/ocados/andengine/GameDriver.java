package com.dalvivan.ocados.andengine;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/** Drives a board through the engine's touch path and reads the game's own fields. */
final class GameDriver {
	final BaseGameActivity game;

	GameDriver(BaseGameActivity game) {
		this.game = game;
	}

	/** A finger released at a point of the camera. */
	void touch(float x, float y) {
		game.getEngine().onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP));
	}

	void touchDie() {
		touch(230, 50);
	}

	/** Runs what the die's second touch runs, with a chosen roll instead of a random one. */
	void roll(int move) throws Exception {
		set("turnoFinalizado", false);
		Method moverFicha = die().getClass().getDeclaredMethod("moverFicha", int.class);
		moverFicha.setAccessible(true);
		moverFicha.invoke(die(), move);
		Class<?> task = Class.forName(game.getClass().getName() + "$BackGround");
		Constructor<?> constructor = task.getDeclaredConstructor(game.getClass());
		constructor.setAccessible(true);
		((AsyncTask<String, ?, ?>) constructor.newInstance(game)).execute("CAMBIATURNO");
		settle();
	}

	/** Waits until the game's background tasks, and the tasks they start, have run. */
	void settle() throws InterruptedException {
		for (int round = 0; round < 3; round++) {
			CountDownLatch done = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
			if (!done.await(120, TimeUnit.SECONDS)) {
				throw new AssertionError("the game's tasks did not finish");
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	AnimatedSprite die() throws Exception {
		return get("dado");
	}

	@SuppressWarnings("unchecked")
	<T> T get(String field) throws Exception {
		Field f = game.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return (T) f.get(game);
	}

	void set(String field, Object value) throws Exception {
		Field f = game.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(game, value);
	}
}
