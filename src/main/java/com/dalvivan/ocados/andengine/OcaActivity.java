/*
 * Runs a two-player goose board game on AndEngine. Resources are loaded first. The scene then
 * builds a die sprite: tapping it rolls and moves the current player's token along 64 fixed screen
 * coordinates. After each move, the outcome for the square reached is handed to BackGround tasks,
 * which sleep off the UI thread, flash an overlay sprite, apply bonus moves and finally switch
 * turns, honouring penalty counts. The touch handler and those tasks share state through activity
 * fields: turno, the two positions and penalty counters, repiteTurno, turnoFinalizado,
 * workInProgress and finJuego. The menu and back keys attach a two-item MenuScene that either
 * closes itself or ends the activity.
 */
package com.dalvivan.ocados.andengine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dalvivan.ocados.R;
import com.dalvivan.ocados.googleplaygames.GBaseGameActivity;
import com.dalvivan.ocados.storage.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

/**
 * onLoadScene uses fonts, textures and the coordinate list created in onLoadResources and
 * loadFonts, so those resources must exist before the scene is built.
 */
public class OcaActivity extends GBaseGameActivity implements
		MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================
	private static int CAMERA_WIDTH = 574;
	private static int CAMERA_HEIGHT = 956;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	private ZoomCamera mZoomCamera;

	/**
	 * Single-layer scene; every sprite, text and line is attached to its last child, which is that
	 * layer.
	 */
	private Scene scene;

	/**
	 * The die sprite: its taps alternate between starting its frame animation and stopping it on a
	 * rolled face.
	 */
	private AnimatedSprite dado;
	private BitmapTextureAtlas dadoBitmapTextureAtlas;
	private TiledTextureRegion dadoTextureRegion;

	private BitmapTextureAtlas backgroundTexture;
	private TextureRegion mBackgroundTextureRegion;
	ParallaxBackground pbackground;

	private BitmapTextureAtlas nextGameTexture;
	private TextureRegion nextGameTextureRegion;

	private BitmapTextureAtlas fichaTexture;
	private TextureRegion fichaTextureRegion;

	private BitmapTextureAtlas fichaTexturePlayer2;
	private TextureRegion fichaTextureRegionPlayer2;

	private BitmapTextureAtlas deocaaocaTexture;
	private TextureRegion deocaaocaTextureRegion;

	private BitmapTextureAtlas puenteTexture;
	private TextureRegion puenteTextureRegion;

	private BitmapTextureAtlas posadaTexture;
	private TextureRegion posadaTextureRegion;

	private BitmapTextureAtlas parallaxTexture;
	private TextureRegion parallaxTextureRegion;

	private BitmapTextureAtlas backgroundMenuTexture;
	private TextureRegion mBackgroundMenuTextureRegion;

	private BitmapTextureAtlas mBitmapTextureAtlas;

	private Texture puntuacion, puntuacion2, clicks;

	private Texture fontTexture;
	private Texture displayFontTexture;
	private Texture returnFontTexture;

	private Font mFont, mFontSmall, namcoFont, displayFont, returnFont;

	private BitmapTextureAtlas laberintoTexture;
	private TextureRegion laberintoTextureRegion;

	private BitmapTextureAtlas calaveraTexture;
	private TextureRegion calaveraTextureRegion;

	private BitmapTextureAtlas prisionTexture;
	private TextureRegion prisionTextureRegion;

	private BitmapTextureAtlas pozoTexture;
	private TextureRegion pozoTextureRegion;

	private BitmapTextureAtlas dadosTexture;
	private TextureRegion dadosTextureRegion;

	private BitmapTextureAtlas winTexture;
	private TextureRegion winTextureRegion;

	Sprite spriteSelected;
	Sprite spritedeocaaoca;
	Sprite spritePuente;
	Sprite spritePosada;
	Sprite spritePozo;
	Sprite spriteDados;
	Sprite spritePrision;
	Sprite spriteCalavera;
	Sprite spriteLaberinto;
	Sprite spriteWin;

	Sprite working;
	Sprite nextGame;
	Sprite fichaPlayer1;
	Sprite fichaPlayer2;
	Sprite fichaPlayer1Marcador;
	Sprite fichaPlayer2Marcador;

	int centerX;
	int centerY;
	/**
	 * Last roll, 1 to 6 after the zero case is remapped in the touch handler.
	 */
	private int actualMove = 0;
	private boolean finish = false;

	/**
	 * True from a roll until the CAMBIATURNO task finishes; while set, die taps are ignored.
	 */
	private boolean workInProgress = false;
	/**
	 * Whether the die is cycling frames; the next qualifying tap rolls when true and restarts the
	 * animation when false.
	 */
	private boolean isAnimated = false;
	protected MenuScene mMenuScene;

	Random aleat = new Random(2);
	float scaleBefore = 1.0f;
	boolean increaseScale = false;
	ChangeableText textInfoPlayer1;
	ChangeableText textInfoPlayer2;
	ChangeableText textPosicionPlayer1;
	ChangeableText textPosicionPlayer2;
	ChangeableText textPuntuacion;
	ChangeableText textNamePlayer1;

	long iterations = 0;

	IUpdateHandler juego;

	List<Integer> seleccion = new ArrayList<Integer>();

	/**
	 * Player whose turn it is, 1 or 2; starts at 1.
	 */
	private int turno = 1;
	/**
	 * Token size in pixels: used for the token atlas size, the suffix of the token asset name, and
	 * centring.
	 */
	private final int anchoFichas=64;
	/**
	 * Index i is the screen position of board square i, 0 to 63, filled by loadCoordenadas.
	 */
	private ArrayList<Coordenada> coordenadas=new ArrayList<Coordenada>();
	
	/**
	 * Target coordinates of each player's latest move, read when building the MoveModifier.
	 */
	Coordenada coordenadaActualPlayer1=new Coordenada();
	Coordenada coordenadaActualPlayer2=new Coordenada();
	
	/**
	 * Set false just before a move and true when the move and its squares are handled; the
	 * CAMBIATURNO task polls it before switching turns.
	 */
	private boolean turnoFinalizado=false;
	
	/**
	 * Board squares 0 to 63; 63 wins.
	 */
	private int posicionPlayer1=0;
	private int posicionPlayer2=0;
	/**
	 * Turns still owed by each player after landing on the inn, well, maze or prison; cambiaTurno
	 * reads them and decrementaCastigos counts them down.
	 */
	private int turnosCastigoPlayer1=0;
	private int turnosCastigoPlayer2=0;
	
	/**
	 * When true after a move, the CAMBIATURNO task leaves turno unchanged, so the same player
	 * rolls again.
	 */
	private boolean repiteTurno=false;

	/**
	 * Set on reaching 63; blocks further die taps and keeps the last overlay visible.
	 */
	private boolean finJuego=false;
	
	private Preferences prefs = new Preferences();

	/**
	 * Menu item IDs, matched again in onMenuItemClicked.
	 */
	final int MENU_RESET = 0;
	final int MENU_QUIT = MENU_RESET + 1;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	public OcaActivity() {
		super();
	}

	@Override
	public Engine onLoadEngine() {
		Toast.makeText(
				this,
				"Bienvenido al juego de la oca.....ven a jugar con esta oca loca",
				Toast.LENGTH_LONG).show();

		// The camera covers 0..574 by 0..956.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fullscreen portrait engine; FillResolutionPolicy stretches the camera to fill the whole
		// surface without keeping its aspect ratio.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), mCamera));
	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// This second call is the one in effect, so every asset name below is relative to the
		// assets root.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");

		// Each 64x64 atlas holds exactly one token-sized image placed at its origin.
		nextGameTexture = new BitmapTextureAtlas(anchoFichas, anchoFichas);
		this.nextGameTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(nextGameTexture, this,
						"1_navigation_forward.png", 0, 0);

		fichaTexture = new BitmapTextureAtlas(anchoFichas, anchoFichas);
		// The asset name comes from the colour preference, lowercased and suffixed with the token
		// size; for example, a stored "Azul" loads "azul_64.png".
		this.fichaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(fichaTexture, this,
						prefs.getPlayer1Color(this).toLowerCase() + "_" + anchoFichas + ".png", 0, 0);

		fichaTexturePlayer2 = new BitmapTextureAtlas(anchoFichas, anchoFichas);
		this.fichaTextureRegionPlayer2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(fichaTexturePlayer2, this, prefs.getPlayer2Color(this).toLowerCase() + "_" + anchoFichas + ".png", 0, 0);

		// Overlay images are each placed alone at 0,0 in their own 256x256 atlas.
		deocaaocaTexture = new BitmapTextureAtlas(256, 256);
		this.deocaaocaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(deocaaocaTexture, this, "deocaaoca.png", 0, 0);

		puenteTexture = new BitmapTextureAtlas(256, 256);
		this.puenteTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(puenteTexture, this, "puente.png", 0, 0);

		posadaTexture = new BitmapTextureAtlas(256, 256);
		this.posadaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(posadaTexture, this, "posada.png", 0, 0);

		pozoTexture = new BitmapTextureAtlas(256, 256);
		this.pozoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(pozoTexture, this, "pozo.png", 0, 0);

		dadosTexture = new BitmapTextureAtlas(256, 256);
		this.dadosTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(dadosTexture, this, "dados.png", 0, 0);
		
		laberintoTexture = new BitmapTextureAtlas(256, 256);
		this.laberintoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(laberintoTexture, this, "laberinto.png", 0, 0);
		
		calaveraTexture = new BitmapTextureAtlas(256, 256);
		this.calaveraTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(calaveraTexture, this, "calavera.png", 0, 0);
		
		prisionTexture = new BitmapTextureAtlas(256, 256);
		this.prisionTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(prisionTexture, this, "prision.png", 0, 0);
		
		// The winner image gets a larger 512x512 atlas.
		winTexture = new BitmapTextureAtlas(512, 512);
		this.winTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(winTexture, this, "winner.jpg", 0, 0);

		// Regions created above can only be drawn once their atlases are loaded into the texture
		// manager.
		mEngine.getTextureManager().loadTextures(nextGameTexture,
				fichaTexture, fichaTexturePlayer2, deocaaocaTexture, puenteTexture, posadaTexture,
				pozoTexture, laberintoTexture, calaveraTexture, prisionTexture, dadosTexture, winTexture);

		// These atlases must exist before loadFonts, because mFont and mFontSmall are built on
		// puntuacion and puntuacion2.
		puntuacion = new BitmapTextureAtlas(256, 256);
		puntuacion2 = new BitmapTextureAtlas(256, 256);
		clicks = new BitmapTextureAtlas(256, 256);

		loadFonts();

		this.backgroundTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);

		this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.backgroundTexture, this, "walloca2.png",
						0, 0);

		// Stretches the background region to the camera size, 574x956, so a sprite at 0,0 covers
		// the whole view.
		mBackgroundTextureRegion.setHeight(CAMERA_HEIGHT);
		mBackgroundTextureRegion.setWidth(CAMERA_WIDTH);

		this.mEngine.getTextureManager()
				.loadTextures(backgroundTexture);

		// Hoja de sprites del dado: 5 columnas x 4 filas
		dadoBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
		// A 5-column by 4-row tiled region gives 20 frames, numbered 0 to 19 row by row; the
		// stopAnimation indexes in the touch handler refer to these.
		this.dadoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.dadoBitmapTextureAtlas, this,
						"dadospritesheet.png", 0, 0, 5, 4);

		this.mEngine.getTextureManager()
				.loadTextures(dadoBitmapTextureAtlas);

		pbackground = new ParallaxBackground(0, 0, 0);

		// Fills coordenadas last; moverFicha and moverFichaAsync index into it.
		loadCoordenadas();
	}

	@Override
	public Scene onLoadScene() {
		// The menu is built first; it uses returnFont, which loadFonts created during
		// onLoadResources.
		this.mMenuScene = this.createMenuScene();

		this.mEngine.registerUpdateHandler(new FPSLogger());

		// One layer; scene.getLastChild() below returns it.
		this.scene = new Scene(1);

		this.scene.setBackground(new SpriteBackground(new Sprite(0, 0,
				this.mBackgroundTextureRegion)));

		// With 574x956 and 64-pixel tokens: centerX = 255 and centerY = 446.
		centerX = (CAMERA_WIDTH - anchoFichas) / 2;
		centerY = (CAMERA_HEIGHT - anchoFichas) / 2;

		// Anonymous subclass at (200,22): it handles die taps and owns the move logic that runs on
		// each roll.
		this.dado = new AnimatedSprite(200, 22, dadoTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Only the finger release counts, so a press and release is one toggle. After the
				// win, or until the last roll's turn change is done, no more rolls are taken.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !finJuego && !workInProgress) {
					// Two-tap cycle: a tap while animating rolls and moves, and the next tap
					// restarts the spin.
					if (isAnimated) {

						Random r = new Random();
						// nextInt(6) yields 0 to 5; 0 is turned into 6 below, so the effective
						// moves are 1 to 6.
						actualMove = r.nextInt(6);

						// Frame of the 20-tile sheet on which the die stops for each rolled value.
						int sheetPosition = 0;
						if (actualMove == 1) {
							sheetPosition = 7;
						} else if (actualMove == 2)
							sheetPosition = 19;
						else if (actualMove == 3)
							sheetPosition = 3;
						else if (actualMove == 4)
							sheetPosition = 6;
						else if (actualMove == 5)
							sheetPosition = 11;
						else if (actualMove == 6)
							sheetPosition = 15;
						else if (actualMove == 0) {
							// Zero stands for a six: it shows frame 15 and moves six squares.
							sheetPosition = 15;
							actualMove = 6;
						}
						
						this.stopAnimation(sheetPosition);

						isAnimated = false;
						// Set before moving so that taps during the two-second animation and the
						// background tasks are ignored; the CAMBIATURNO task clears it.
						workInProgress = true;

						// Muevo la ficha de acuerdo con el dado y si no le
						// toca jugar...calculo el castigo.
						turnoFinalizado=false;
						moverFicha(actualMove);

						// Queued after any square task that moverFicha started, so the turn switch
						// is requested last.
						BackGround backGnd = new BackGround();
						backGnd.execute("CAMBIATURNO");

					} else {
						// Restarts the spin at 100 ms per frame.
						this.animate(100);
						isAnimated = true;
					}
				}
			
				// Returns true on every event, so the touch is consumed even when the roll is
				// ignored.
				return true;
			}

			// Adds the roll to the current player's square, folds it back past 63, and animates
			// the token from the old coordinates to the new ones. It then checks the square
			// reached, setting repiteTurno or a penalty and queuing the BackGround task that shows
			// the matching overlay.
			private void moverFicha(int jugada) {

				// Replaced below by the list entry of the square being left.
				Coordenada coordenadaAnterior = new Coordenada();
				repiteTurno=false;
				if (turno==1) {
					coordenadaAnterior = coordenadas.get(posicionPlayer1);
					posicionPlayer1 += jugada;
				} 
				if (turno==2) {
					coordenadaAnterior = coordenadas.get(posicionPlayer2);
					
					// get returns the stored entry, so this setX changes square 0's entry in the
					// list itself, to match player 2's starting x of -100.
					if (posicionPlayer2==0) {
						coordenadaAnterior.setX(-100);
					}
					posicionPlayer2 += jugada;
				}
				
				int posicion=0;

				if (turno==1) {
					posicion=posicionPlayer1;
				}
				if (turno==2) {
					posicion=posicionPlayer2;
				}				
				// Past 63 the roll bounces back by the excess, 64 → 62 ... 68 → 58, and the
				// stored position is the square judged below.
				if (posicion > 63) {
					// Example: on 60 with a roll of 6, the total of 66 becomes 126 - 66 = 60.
					posicion = 126 - posicion;

					if (turno==1) {
						posicionPlayer1 = posicion;
					}

					if (turno==2) {
						posicionPlayer2 = posicion;
					}

				}
				
				
				// For totals up to 68 the fold above keeps the stored index within 0..63, for
				// example 68 → 58.
				if (turno==1){
					coordenadaActualPlayer1=coordenadas.get(posicionPlayer1);
				} else if (turno==2) {
					coordenadaActualPlayer2=coordenadas.get(posicionPlayer2);				
				}
				
				if (turno==1) {
					// A two-second linear slide; BackGround tasks wait 2000 ms before acting so
					// that the slide finishes first.
					fichaPlayer1.registerEntityModifier(new MoveModifier(2,
							coordenadaAnterior.getX(), coordenadaActualPlayer1.getX(), 
							coordenadaAnterior.getY(), coordenadaActualPlayer1.getY(), EaseLinear.getInstance()));
					// "Posicion:63" is 11 characters, the length the text was created with.
					textPosicionPlayer1.setText("Posicion:" + posicionPlayer1);
				} else if (turno==2) {
					fichaPlayer2.registerEntityModifier(new MoveModifier(2,
							coordenadaAnterior.getX(), coordenadaActualPlayer2.getX(),
							coordenadaAnterior.getY(), coordenadaActualPlayer2.getY(), EaseLinear.getInstance()));
					textPosicionPlayer2.setText("Posicion:" + posicionPlayer2);
				}
				
				
				// Checked on the folded value, so only an exact landing on 63 wins.
				if (posicion==63) {
					finJuego=true;
					
                    BackGround backGnd = new BackGround();
                    backGnd.execute("WIN");
				}

				//Casilla de sprite de calavera
				if (posicion==58){
                    // The CALAVERA task later moves the token by -58, sending it from 58 back to
                    // 0.
                    BackGround backGnd = new BackGround();
                    backGnd.execute("CALAVERA");
				}
				
				// Hay casillas en las que se repite turno. 26 y 53.
				if (posicion == 26 || posicion == 53) {
					// With repiteTurno set, the CAMBIATURNO task skips cambiaTurno, so the same
					// player rolls again.
					repiteTurno=true;

					BackGround backGnd = new BackGround();
					backGnd.execute("DEDADOSADADOS");
				} 
				// The thirteen goose squares; calculateBonusOca pairs each one with the jump to
				// the next goose square.
				if (posicion == 5 || posicion == 9 || posicion == 14
						|| posicion == 18 || posicion == 23 || posicion == 27
						|| posicion == 32 || posicion == 36 || posicion == 41
						|| posicion == 45 || posicion == 50 || posicion == 54
						|| posicion == 59) {
					repiteTurno=true;

					BackGround backGnd = new BackGround();
					backGnd.execute("DEOCAAOCA");
				}
				// Casillas del puente 6 y 12
				if ((posicionPlayer1 == 6 && turno==1) || (turno==2 && posicionPlayer2 == 6) || (posicionPlayer1 == 12 && turno==1) || (posicionPlayer2 == 12 && turno==2)) {
					repiteTurno=true;
					
					BackGround backGnd = new BackGround();
					backGnd.execute("DEPUENTEAPUENTE");
				}
				// Casilla de la posada 19
				if ((posicionPlayer1 == 19 && turno==1) || (posicionPlayer2 == 19 && turno==2)) {
					// Inn: 2 is stored here, and cambiaTurno counts it down.
					if (turno==1) turnosCastigoPlayer1=2;
					if (turno==2) turnosCastigoPlayer2=2;
					
					BackGround backGnd = new BackGround();
					backGnd.execute("POSADA");					
				}
				// Casilla del pozo 31
				if ((posicionPlayer1 == 31 && turno==1) || (posicionPlayer2 == 31 && turno==2)) {
					if (turno==1) turnosCastigoPlayer1=3;
					if (turno==2) turnosCastigoPlayer2=3;
					
					BackGround backGnd = new BackGround();
					backGnd.execute("POZO");
				}
				// Casilla de Prision 52
				if ((posicionPlayer1 == 52 && turno==1) || (posicionPlayer2 == 52 && turno==2)) {
					if (turno==1) turnosCastigoPlayer1=5;
					if (turno==2) turnosCastigoPlayer2=5;
					
					BackGround backGnd = new BackGround();
					backGnd.execute("PRISION");
				}
				// Casilla de laberinto 42
				if ((posicionPlayer1 == 42 && turno==1) || (posicionPlayer2 == 42 && turno==2)) {
					if (turno==1) turnosCastigoPlayer1=4;
					if (turno==2) turnosCastigoPlayer2=4;
					
					BackGround backGnd = new BackGround();
					backGnd.execute("LABERINTO");
				}
				// Set as soon as the move and the square checks have run; queued tasks then run on
				// their own threads.
				turnoFinalizado=true;
				
			}

		};

		// Registering the die as a touch area is what makes its onAreaTouched receive events.
		this.scene.registerTouchArea(dado);

		// The die starts spinning, so the first qualifying tap rolls.
		this.dado.animate(100);
		isAnimated = true;
		this.scene.attachChild(dado);

		// A white line at y = 956 - 165 = 791 divides the score area; the separator stands at x =
		// 287 - 200 = 87, from 791 down to 956.
		final Line horizontalLine = new Line(-200, CAMERA_HEIGHT - 165,
				CAMERA_WIDTH, CAMERA_HEIGHT - 165);

		final Line separator = new Line((CAMERA_WIDTH / 2) - 200, CAMERA_HEIGHT
				- 165, (CAMERA_WIDTH / 2) - 200, CAMERA_HEIGHT);

		horizontalLine.setColor(1, 1, 1);
		separator.setColor(1, 1, 1);

		// Overlays sit near mid-screen: the goose one at (72,478) and the others at (105,503). All
		// are hidden until SpriteEffect shows them.
		spritedeocaaoca = new Sprite((CAMERA_WIDTH / 2) - 215,
				(CAMERA_HEIGHT / 2), this.deocaaocaTextureRegion);
		spritedeocaaoca.setVisible(false);

		spritePuente = new Sprite((CAMERA_WIDTH / 2) - 182,
				(CAMERA_HEIGHT / 2) + 25, this.puenteTextureRegion);
		spritePuente.setVisible(false);

		spritePosada = new Sprite((CAMERA_WIDTH / 2) - 182,
				(CAMERA_HEIGHT / 2) + 25, this.posadaTextureRegion);
		spritePosada.setVisible(false);
		
		spritePozo = new Sprite((CAMERA_WIDTH / 2) - 182,
				(CAMERA_HEIGHT / 2) + 25, this.pozoTextureRegion);
		spritePozo.setVisible(false);

		spriteDados = new Sprite((CAMERA_WIDTH / 2) - 182,
				(CAMERA_HEIGHT / 2) + 25, this.dadosTextureRegion);
		spriteDados.setVisible(false);
		
		spriteLaberinto = new Sprite((CAMERA_WIDTH / 2) - 182,
				(CAMERA_HEIGHT / 2) + 25, this.laberintoTextureRegion);
		spriteLaberinto.setVisible(false);
		
		spriteCalavera = new Sprite((CAMERA_WIDTH / 2) - 182,
				(CAMERA_HEIGHT / 2) + 25, this.calaveraTextureRegion);
		spriteCalavera.setVisible(false);
		
		spritePrision = new Sprite((CAMERA_WIDTH / 2) - 182,
				(CAMERA_HEIGHT / 2) + 25, this.prisionTextureRegion);
		spritePrision.setVisible(false);		
		
		spriteWin = new Sprite((CAMERA_WIDTH / 2) - 182,
				(CAMERA_HEIGHT / 2) + 25, this.winTextureRegion);
		spriteWin.setVisible(false);
		
		
		
		// Score markers at y 796: player 1 at x 87, right of the separator; player 2 at x -200.
		fichaPlayer1Marcador = new Sprite((CAMERA_WIDTH / 2) - 200,
				CAMERA_HEIGHT - 160, this.fichaTextureRegion);

		fichaPlayer2Marcador = new Sprite(-200, CAMERA_HEIGHT - 160,
				this.fichaTextureRegionPlayer2);

		scene.getLastChild().attachChild(fichaPlayer2Marcador);
		scene.getLastChild().attachChild(fichaPlayer1Marcador);

		textPosicionPlayer1 = new ChangeableText((CAMERA_WIDTH / 2) - 200,
				CAMERA_HEIGHT - 106, mFontSmall, "Posicion:0",
				HorizontalAlign.CENTER, 11);
		// "Jugador:" is 8 characters, so the capacity is exactly the name length plus 8.
		textNamePlayer1 = new ChangeableText((CAMERA_WIDTH / 2) - 200,
				CAMERA_HEIGHT - 80, mFontSmall, "Jugador:" + prefs.getPlayer1Name(this),
				HorizontalAlign.CENTER, (prefs.getPlayer1Name(this).length() + 8));

		// Holds "TURNO" for the player to move; capacity 10.
		textInfoPlayer1 = new ChangeableText((CAMERA_WIDTH / 2) - 130,
				CAMERA_HEIGHT - 170, mFontSmall,"",
				HorizontalAlign.CENTER, 10);

		textPosicionPlayer2 = new ChangeableText(-200, CAMERA_HEIGHT - 106,
				mFontSmall, "Posicion:0", HorizontalAlign.CENTER,
				11);
		ChangeableText textNamePlayer2 = new ChangeableText(-200,
				CAMERA_HEIGHT - 80, mFontSmall, "Jugador:" + prefs.getPlayer2Name(this),
				HorizontalAlign.CENTER, (prefs.getPlayer2Name(this).length() + 8));		
		
		// Player 2's turn label uses returnFont, size 46, while player 1's uses mFontSmall.
		textInfoPlayer2 = new ChangeableText(-130,
				CAMERA_HEIGHT - 170, returnFont,"",
				HorizontalAlign.CENTER, 10);

		scene.getLastChild().attachChild(textPosicionPlayer1);
		scene.getLastChild().attachChild(textNamePlayer1);

		scene.getLastChild().attachChild(textPosicionPlayer2);
		scene.getLastChild().attachChild(textNamePlayer2);

		scene.getLastChild().attachChild(textInfoPlayer1);
		scene.getLastChild().attachChild(textInfoPlayer2);

		scene.getLastChild().attachChild(horizontalLine);
		scene.getLastChild().attachChild(separator);

		// Overlays are attached after the texts and lines, so they are drawn over them.
		scene.getLastChild().attachChild(spritedeocaaoca);
		scene.getLastChild().attachChild(spritePuente);
		scene.getLastChild().attachChild(spritePozo);
		scene.getLastChild().attachChild(spritePosada);
		scene.getLastChild().attachChild(spriteDados);
		scene.getLastChild().attachChild(spritePrision);
		scene.getLastChild().attachChild(spriteLaberinto);
		scene.getLastChild().attachChild(spriteCalavera);
		scene.getLastChild().attachChild(spriteWin);
		
		juego = new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
			}
		};

		// Tokens start at y 740, the y of square 0; player 1 at x -200 matches square 0's entry,
		// player 2 is offset to x -100.
		fichaPlayer1 = new Sprite(-200, 740, this.fichaTextureRegion);
		scene.getLastChild().attachChild(fichaPlayer1);

		fichaPlayer2 = new Sprite(-100, 740, this.fichaTextureRegionPlayer2);
		scene.getLastChild().attachChild(fichaPlayer2);

		// Hidden forward button at (364,776); its touch handler does nothing and returns true.
		this.nextGame = new Sprite(centerX + 109, CAMERA_HEIGHT - 180, this.nextGameTextureRegion) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (finish && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				}
				return true;
			}
		};

		this.nextGame.setVisible(false);

		// With binding on, the area that received a touch-down keeps receiving that touch's later
		// events.
		this.scene.setTouchAreaBindingEnabled(true);
		scene.registerUpdateHandler(juego);

		return this.scene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * ID 1 builds a plain alert with a fixed message; any other ID returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage("Hello");
			dialog = builder.create();

			break;
		default:
			dialog = null;
			break;
		}

		return dialog;
	}

	/**
	 * Loads three TTF fonts from "fonts/" and two system-typeface fonts, each onto its own atlas.
	 * All atlases are loaded into the texture manager before the fonts are registered with the
	 * font manager.
	 */
	public void loadFonts() {
		FontFactory.setAssetBasePath("fonts/");

		fontTexture = new BitmapTextureAtlas(512, 512);
		displayFontTexture = new BitmapTextureAtlas(512, 512);
		returnFontTexture= new BitmapTextureAtlas(512, 512);

		namcoFont = FontFactory.createFromAsset(fontTexture, this,
				"namco.ttf", 10, true, Color.WHITE);

		displayFont = FontFactory.createFromAsset(displayFontTexture, this,
				"DISPLAY.ttf", 21, true, Color.WHITE);
		
		returnFont = FontFactory.createFromAsset(returnFontTexture, this,
				"Roboto-Black.ttf", 46, true, Color.WHITE);

		this.mFont = new Font(this.puntuacion,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 40, true,
				Color.WHITE);
		this.mFontSmall = new Font(this.puntuacion2,
				Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL), 20, true,
				Color.WHITE);

		this.mEngine.getTextureManager().loadTextures(puntuacion, puntuacion2,
				fontTexture, clicks, displayFontTexture, returnFontTexture);

		this.mEngine.getFontManager().loadFonts(mFont, mFontSmall, namcoFont,
				displayFont, returnFont);
	}

	/**
	 * Sleeps the calling thread, a BackGround worker in this class; an interrupt is swallowed and
	 * just ends the wait early.
	 */
	private void espera(long milis) {
		try {
			Thread.sleep(milis);
		} catch (Exception e) {
		}

	}
	
	/**
	 * Appends 64 entries, so list index equals board square: the order of add calls is the board
	 * order. Each value is a token's top-left position in scene pixels.
	 */
	private void loadCoordenadas() {
		Coordenada c0,c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,
			c11,c12,c13,c14,c15,c16,c17,c18,c19,c20,
		    c21,c22,c23,c24,c25,c26,c27,c28,c29,c30,
		    c31,c32,c33,c34,c35,c36,c37,c38,c39,c40,
		    c41,c42,c43,c44,c45,c46,c47,c48,c49,c50,
		    c51,c52,c53,c54,c55,c56,c57,c58,c59,c60,
		    c61,c62,c63;

		c0=new Coordenada();
		c1=new Coordenada();
		c2=new Coordenada();
		c3=new Coordenada();
		c4=new Coordenada();
		c5=new Coordenada();
		c6=new Coordenada();
		c7=new Coordenada();
		c8=new Coordenada();
		c9=new Coordenada();
		c10=new Coordenada();
		c11=new Coordenada();
		c12=new Coordenada();
		c13=new Coordenada();
		c14=new Coordenada();
		c15=new Coordenada();
		c16=new Coordenada();
		c17=new Coordenada();
		c18=new Coordenada();
		c19=new Coordenada();
		c20=new Coordenada();
		c21=new Coordenada();
		c22=new Coordenada();
		c23=new Coordenada();
		c24=new Coordenada();
		c25=new Coordenada();
		c26=new Coordenada();
		c27=new Coordenada();
		c28=new Coordenada();
		c29=new Coordenada();
		c30=new Coordenada();
		c31=new Coordenada();
		c32=new Coordenada();
		c33=new Coordenada();
		c34=new Coordenada();
		c35=new Coordenada();
		c36=new Coordenada();
		c37=new Coordenada();
		c38=new Coordenada();
		c39=new Coordenada();
		c40=new Coordenada();
		c41=new Coordenada();
		c42=new Coordenada();
		c43=new Coordenada();
		c44=new Coordenada();
		c45=new Coordenada();
		c46=new Coordenada();
		c47=new Coordenada();
		c48=new Coordenada();
		c49=new Coordenada();
		c50=new Coordenada();
		c51=new Coordenada();
		c52=new Coordenada();
		c53=new Coordenada();
		c54=new Coordenada();
		c55=new Coordenada();
		c56=new Coordenada();
		c57=new Coordenada();
		c58=new Coordenada();
		c59=new Coordenada();
		c60=new Coordenada();
		c61=new Coordenada();
		c62=new Coordenada();
		c63=new Coordenada();
		
		// 1 FILA
		c0.setX(-200);
		c0.setY(740);
		coordenadas.add(c0);
		
		c1.setX(-119);
		c1.setY(650);
		coordenadas.add(c1);

		c2.setX(-7);
		c2.setY(650);
		coordenadas.add(c2);
		
		c3.setX(41);
		c3.setY(650);
		coordenadas.add(c3);
		
		c4.setX(86);
		c4.setY(650);
		coordenadas.add(c4);
		
		c5.setX(135);
		c5.setY(650);
		coordenadas.add(c5);
		
		c6.setX(181);
		c6.setY(650);
		coordenadas.add(c6);
		
		c7.setX(222);
		c7.setY(650);
		coordenadas.add(c7);
		
		c8.setX(261);
		c8.setY(650);
		coordenadas.add(c8);
		
		c9.setX(305);
		c9.setY(627);
		coordenadas.add(c9);
		
		c10.setX(305);
		c10.setY(582);
		coordenadas.add(c10);
		
		c11.setX(305);
		c11.setY(542);
		coordenadas.add(c11);

		c12.setX(299);
		c12.setY(493);
		coordenadas.add(c12);
		
		c13.setX(299);
		c13.setY(449);
		coordenadas.add(c13);

		c14.setX(299);
		c14.setY(404);
		coordenadas.add(c14);	

		c15.setX(299);
		c15.setY(359);
		coordenadas.add(c15);

		c16.setX(299);
		c16.setY(314);
		coordenadas.add(c16);

		c17.setX(299);
		c17.setY(269);
		coordenadas.add(c17);

		c18.setX(299);
		c18.setY(219);
		coordenadas.add(c18);

		c19.setX(271);
		c19.setY(150);
		coordenadas.add(c19);	

		c20.setX(221);
		c20.setY(150);
		coordenadas.add(c20);	
		
		c21.setX(176);
		c21.setY(150);
		coordenadas.add(c21);	

		c22.setX(126);
		c22.setY(150);
		coordenadas.add(c22);
		
		c23.setX(86);
		c23.setY(150);
		coordenadas.add(c23);	

		c24.setX(36);
		c24.setY(150);
		coordenadas.add(c24);	

		c25.setX(-14);
		c25.setY(150);
		coordenadas.add(c25);	

		c26.setX(-59);
		c26.setY(150);
		coordenadas.add(c26);	
				
		c27.setX(-107);
		c27.setY(150);
		coordenadas.add(c27);	
		
		c28.setX(-179);
		c28.setY(150);
		coordenadas.add(c28);
		
		c29.setX(-194);
		c29.setY(220);
		coordenadas.add(c29);			

		c30.setX(-194);
		c30.setY(265);
		coordenadas.add(c30);	
		
		c31.setX(-194);
		c31.setY(310);
		coordenadas.add(c31);	
		
		c32.setX(-194);
		c32.setY(360);
		coordenadas.add(c32);

		c33.setX(-194);
		c33.setY(405);
		coordenadas.add(c33);
		
		c34.setX(-194);
		c34.setY(455);
		coordenadas.add(c34);
		
		c35.setX(-194);
		c35.setY(500);
		coordenadas.add(c35);
		
		c36.setX(-194);
		c36.setY(555);
		coordenadas.add(c36);

		c37.setX(-137);
		c37.setY(560);
		coordenadas.add(c37);

		c38.setX(-99);
		c38.setY(569);
		coordenadas.add(c38);

		c39.setX(-54);
		c39.setY(569);
		coordenadas.add(c39);

		c40.setX(-9);
		c40.setY(569);
		coordenadas.add(c40);

		c41.setX(36);
		c41.setY(569);
		coordenadas.add(c41);

		c42.setX(81);
		c42.setY(569);
		coordenadas.add(c42);

		c43.setX(126);
		c43.setY(569);
		coordenadas.add(c43);

		c44.setX(171);
		c44.setY(569);
		coordenadas.add(c44);

		c45.setX(211);
		c45.setY(545);
		coordenadas.add(c45);		

		c46.setX(211);
		c46.setY(500);
		coordenadas.add(c46);		

		c47.setX(211);
		c47.setY(455);
		coordenadas.add(c47);		

		c48.setX(211);
		c48.setY(410);
		coordenadas.add(c48);		

		c49.setX(211);
		c49.setY(365);
		coordenadas.add(c49);		

		c50.setX(211);
		c50.setY(320);
		coordenadas.add(c50);		

		c51.setX(181);
		c51.setY(285);
		coordenadas.add(c51);		

		c52.setX(136);
		c52.setY(285);
		coordenadas.add(c52);		

		c53.setX(91);
		c53.setY(285);
		coordenadas.add(c53);		

		c54.setX(41);
		c54.setY(285);
		coordenadas.add(c54);		

		c55.setX(-4);
		c55.setY(285);
		coordenadas.add(c55);		

		c56.setX(-49);
		c56.setY(285);
		coordenadas.add(c56);		

		c57.setX(-74);
		c57.setY(310);
		coordenadas.add(c57);		

		c58.setX(-74);
		c58.setY(355);
		coordenadas.add(c58);		

		c59.setX(-74);
		c59.setY(400);
		coordenadas.add(c59);		

		c60.setX(-84);
		c60.setY(460);
		coordenadas.add(c60);		

		c61.setX(-39);
		c61.setY(470);
		coordenadas.add(c61);		

		c62.setX(6);
		c62.setY(475);
		coordenadas.add(c62);		

		// Square 63 is the last entry; with 64 entries, index 63 is the highest valid get.
		c63.setX(71);
		c63.setY(455);
		coordenadas.add(c63);		

		
	}
	
	/**
	 * Builds the two-item pause menu shown over the game scene.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);
		// The decorator colours the item blue (0,0,1) when selected and red (1,0,0) when not.
		final IMenuItem resetMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_RESET, returnFont, getString(R.string.back)), 0, 0,
				1, 1, 0, 0);
		// Standard alpha blending, so the font's transparent pixels show the scene behind.
		resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(resetMenuItem);

		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_QUIT, returnFont, getString(R.string.exitlocal)), 0, 0, 1,
				1, 0, 0);
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);

		// Lays out the added items before the menu is shown.
		menuScene.buildAnimations();

		// Without its own background, the game scene stays visible behind the items.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}
	
	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}
	
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		// Removing the child scene just closes the menu; game state is untouched.
		case MENU_RESET:
			scene.clearChildScene();
			
			return true;
		case MENU_QUIT:
			/* End Activity. */
			this.finish();
			return true;
		default:
			return false;
		}
	}	
	
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
            // Only the menu key's press is handled here; every other key goes to the superclass.
            if(pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // The menu works as a toggle: if already attached it is backed out, otherwise
                    // it is attached as a modal child scene.
                    if(this.scene.hasChildScene()) {
                            /* Remove the menu and reset it. */
                            this.mMenuScene.back();
                    } else {
                            /* Attach the menu. */
                            this.scene.setChildScene(this.mMenuScene, false, true, true);
                    }
                    return true;
            } else {
                    return super.onKeyDown(pKeyCode, pEvent);
            }
    }	
    
    /**
     * super is not called, so back never closes the activity directly; it opens the menu, whose
     * quit item ends the activity.
     */
    @Override
    public void onBackPressed() {
            this.scene.setChildScene(this.mMenuScene, false, true, true);
    }    	
    
	/**
	 * A mutable x,y pair, defaulting to 0,0; the entries held in coordenadas are the ones returned
	 * to callers.
	 */
	private class Coordenada {
		
		private float x;
		private float y;
		
		public float getX() {
			return x;
		}
		
		public void setX(float x) {
			this.x = x;
		}
		
		public float getY() {
			return y;
		}
		
		public void setY(float y) {
			this.y = y;
		}
		
	}
	
	
	/**
	 * Each instance runs one named operation in doInBackground, off the UI thread, sleeping with
	 * espera while it changes shared fields and sprites. onPostExecute runs on the UI thread
	 * afterwards and hides the two overlays.
	 */
	private class BackGround extends AsyncTask<String, Void, String> {

		boolean result = false;

		/**
		 * Never assigned, so doInBackground always returns the empty string.
		 */
		String operation = "";

		@Override
		protected String doInBackground(String... params) {
			// Polls every 200 ms until a move has finished, then switches turn unless the player
			// repeats.
			if (params[0].equalsIgnoreCase("CAMBIATURNO")) {
				while (!turnoFinalizado) {
					espera(200);
				}
				// On a repeat turn, cambiaTurno is skipped, so penalty counts are not decremented
				// either.
				if (!repiteTurno) {
					cambiaTurno();
				}
				// Clearing this re-enables die taps.
				workInProgress = false;
			}
			
			// Waits out the two-second slide; since finJuego is already true, SpriteEffect leaves
			// the winner image showing.
			if (params[0].equalsIgnoreCase("WIN")) {
				espera(2000);
				
				SpriteEffect(spriteWin);
			}
			
			// Bonus squares wait for the slide, flash their overlay, then move the token by the
			// bonus from the current square.
			if (params[0].equalsIgnoreCase("DEOCAAOCA")) {
				espera(2000);

				SpriteEffect(spritedeocaaoca);
				
				int bonus=calculateBonusOca();
				moverFichaAsync(bonus);
			}

			if (params[0].equalsIgnoreCase("DEPUENTEAPUENTE")) {
				espera(2000);
				
				SpriteEffect(spritePuente);
				
				int bonus=calculateBonusPuente();
				moverFichaAsync(bonus);
			}

			if (params[0].equalsIgnoreCase("DEDADOSADADOS")) {
				espera(2000);
				SpriteEffect(spriteDados);
								
				int bonus=calculateBonusDados();
				moverFichaAsync(bonus);
				
			}

			if (params[0].equalsIgnoreCase("POSADA")) {
				espera(2000);
				SpriteEffect(spritePosada);
			}
			if (params[0].equalsIgnoreCase("POZO")) {
				espera(2000);
				SpriteEffect(spritePozo);
			}

			if (params[0].equalsIgnoreCase("LABERINTO")) {
				espera(2000);
				SpriteEffect(spriteLaberinto);
			}
			
			if (params[0].equalsIgnoreCase("PRISION")) {
				espera(2000);
				SpriteEffect(spritePrision);
			}
			
			if (params[0].equalsIgnoreCase("CALAVERA")) {
				espera(2000);
				SpriteEffect(spriteCalavera);
				
				// From square 58, -58 lands on 0.
				int bonus=-58;
				moverFichaAsync(bonus);
			}

			return operation;
		}

		@Override
		protected void onPostExecute(String result2) {

			System.out.println("--------Entra en onPostExecute result2="
					+ result2 + " operation=" + operation);
			// Only these two overlays are hidden here; SpriteEffect hides the others itself unless
			// the game is over.
			spritedeocaaoca.setVisible(false);
			spritePuente.setVisible(false);

		}

		/**
		 * Moves from a goose square to the next one: 5+4=9, 9+5=14, and so on, with 59+4=63
		 * reaching the winning square. Any other square gives 0.
		 */
		private int calculateBonusOca() {
			int bonus=0;
			int posicion=0;
			
			if (turno==1) {
				posicion=posicionPlayer1;
			}
			if (turno==2) {
				posicion=posicionPlayer2;
			}	
			
			if (posicion==5) bonus=4;
			if (posicion==9) bonus=5;
			if (posicion==14) bonus=4;
			if (posicion==18) bonus=5;
			if (posicion==23) bonus=4;
			if (posicion==27) bonus=5;
			if (posicion==32) bonus=4;
			if (posicion==36) bonus=5;
			if (posicion==41) bonus=4;
			if (posicion==45) bonus=5;
			if (posicion==50) bonus=4;
			if (posicion==54) bonus=5;
			if (posicion==59) bonus=4;
						
			return bonus;
		}
		
		/**
		 * Bridge: 6+6 reaches 12, and 12-6 returns to 6.
		 */
		private int calculateBonusPuente() {
			int bonus=0;
			int posicion=0;
			
			if (turno==1) {
				posicion=posicionPlayer1;
			}
			if (turno==2) {
				posicion=posicionPlayer2;
			}	
			
			if (posicion==6) bonus=6;
			if (posicion==12) bonus=-6;
						
			return bonus;
		}	
		
		/**
		 * Dice squares: 26+27 reaches 53, and 53-27 returns to 26.
		 */
		private int calculateBonusDados() {
			int bonus=0;
			int posicion=0;
			
			if (turno==1) {
				posicion=posicionPlayer1;
			}
			if (turno==2) {
				posicion=posicionPlayer2;
			}	
			
			if (posicion==26) bonus=27;
			if (posicion==53) bonus=-27;
						
			return bonus;
		}		
	
		/**
		 * Same move as moverFicha but without the bounce past 63, and of the square effects only
		 * the win on 63, so a bonus never chains. It waits 2000 ms for the animation, then sets
		 * turnoFinalizado to release the waiting CAMBIATURNO task.
		 */
		private void moverFichaAsync(int jugada) {
			
			Coordenada coordenadaAnterior = new Coordenada();
			if (turno==1) {
				coordenadaAnterior = coordenadas.get(posicionPlayer1);
				posicionPlayer1 += jugada;
			} 
			if (turno==2) {
				coordenadaAnterior = coordenadas.get(posicionPlayer2);
				
				// Same change to square 0's stored entry as in moverFicha.
				if (posicionPlayer2==0) {
					coordenadaAnterior.setX(-100);
				}
				posicionPlayer2 += jugada;
			}			
			
			if (turno==1){
				coordenadaActualPlayer1=coordenadas.get(posicionPlayer1);
			} else if (turno==2) {
				coordenadaActualPlayer2=coordenadas.get(posicionPlayer2);				
			}
			
			if (turno==1) {
				fichaPlayer1.registerEntityModifier(new MoveModifier(2,
						coordenadaAnterior.getX(), coordenadaActualPlayer1.getX(), 
						coordenadaAnterior.getY(), coordenadaActualPlayer1.getY(), EaseLinear.getInstance()));
				textPosicionPlayer1.setText("Posicion:" + posicionPlayer1);
			} else if (turno==2) {
				fichaPlayer2.registerEntityModifier(new MoveModifier(2,
						coordenadaAnterior.getX(), coordenadaActualPlayer2.getX(),
						coordenadaAnterior.getY(), coordenadaActualPlayer2.getY(), EaseLinear.getInstance()));
				textPosicionPlayer2.setText("Posicion:" + posicionPlayer2);
			}
			
			// Reaching 63 by a bonus move ends the game as well.
			if ((posicionPlayer1 == 63 && turno==1) || (posicionPlayer2 == 63 && turno==2)) {
				finJuego=true;
				
				BackGround backGnd = new BackGround();
				backGnd.execute("WIN");
			}
			
			// Covers the two-second slide before the move is reported finished.
			espera(2000);
			
			turnoFinalizado=true;
		
		}
		
		/**
		 * Shows the sprite and steps its scale from 0.5 up to 1.5, then down to 0.1, pausing 75 ms
		 * between steps. That is 22 pauses, 1650 ms, plus a final 190 ms, so about 1840 ms in all.
		 */
		private void SpriteEffect(Sprite sprite) {
			sprite.setVisible(true);
			sprite.setScale((float) 0.5);
			espera(75);
			sprite.setScale((float) .6);
			espera(75);
			sprite.setScale((float) .7);
			espera(75);
			sprite.setScale((float) .8);
			espera(75);
			sprite.setScale((float) .9);
			espera(75);
			sprite.setScale((float) 1.0);
			espera(75);
			sprite.setScale((float) 1.1);
			espera(75);
			sprite.setScale((float) 1.2);
			espera(75);
			sprite.setScale((float) 1.3);
			espera(75);
			sprite.setScale((float) 1.4);
			espera(75);
			sprite.setScale((float) 1.5);

			espera(75);
			sprite.setScale((float) 1.4);
			espera(75);
			sprite.setScale((float) 1.3);
			espera(75);
			sprite.setScale((float) 1.2);
			espera(75);
			sprite.setScale((float) 1);
			espera(75);
			sprite.setScale((float) .9);
			espera(75);
			sprite.setScale((float) .8);
			espera(75);
			sprite.setScale((float) .7);
			espera(75);
			sprite.setScale((float) .6);
			espera(75);
			sprite.setScale((float) .5);
			
			espera(75);
			sprite.setScale((float) .3);
			espera(75);
			sprite.setScale((float) .2);
			espera(75);
			sprite.setScale((float) .1);
			
			// After a win, the sprite keeps its last scale and stays visible.
			if (!finJuego){
				sprite.setVisible(false);
			}
			espera(190);
		}
		
		/**
		 * The turn passes only if the other player owes no turns; both counters are decremented
		 * afterwards either way. Example: player 2 lands on 19, setting its count to 2. This call
		 * gives the turn to player 1 and drops the count to 1. Player 1's next call keeps turno 1
		 * and drops it to 0, and the call after that passes the turn to 2.
		 */
		private void cambiaTurno() {
			if (turno==1 && turnosCastigoPlayer2==0) {
				turno=2;
				textInfoPlayer2.setText("TURNO");
				textInfoPlayer1.setText("");
			} else if (turno==2 && turnosCastigoPlayer1==0) {
				turno=1;
				textInfoPlayer2.setText("");
				textInfoPlayer1.setText("TURNO");
			} 
			
			decrementaCastigos();
		}
		
		/**
		 * Counts down each player's owed turns, stopping at 0.
		 */
		private void decrementaCastigos() {
			if (turnosCastigoPlayer1>0) turnosCastigoPlayer1--;
			if (turnosCastigoPlayer2>0) turnosCastigoPlayer2--;
		}
		
	}
}
