package com.dalvivan.ocados.andengine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.appstate.OnStateLoadedListener;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeReliableMessageSentListener;
import com.google.example.games.basegameutils.GameHelper;
import com.dalvivan.ocados.Constantes;
import com.dalvivan.ocados.DerrotaActivity;
import com.dalvivan.ocados.R;
import com.dalvivan.ocados.VictoryActivity;
import com.dalvivan.ocados.googleplaygames.GBaseGameActivity;
import com.dalvivan.ocados.storage.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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
 * Acts as its own listener for real-time messages, message-send results, app-state loads and menu
 * clicks: loadFromCloud passes this to loadState, and createMenuScene registers this for item
 * clicks.
 */
public class OcaActivity1Player extends GBaseGameActivity implements
		RealTimeMessageReceivedListener, RealTimeReliableMessageSentListener,
		OnStateLoadedListener, MenuScene.IOnMenuItemClickListener {

	/**
	 * Fixed scene size in pixels for a portrait layout; the score panel below the board is placed
	 * from it, e.g. the divider line sits at 956 - 165 = 791.
	 */
	private static int CAMERA_WIDTH = 574;
	private static int CAMERA_HEIGHT = 956;
	private Camera mCamera;
	private ZoomCamera mZoomCamera;

	private BitmapTextureAtlas mBitmapTextureAtlas;

	/**
	 * Token atlases are anchoFichas square (64 x 64), with the token image loaded at the atlas
	 * origin.
	 */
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
	private BitmapTextureAtlas pozoTexture;
	private TextureRegion pozoTextureRegion;
	private BitmapTextureAtlas dadosTexture;
	private TextureRegion dadosTextureRegion;
	private BitmapTextureAtlas laberintoTexture;
	private TextureRegion laberintoTextureRegion;
	private BitmapTextureAtlas calaveraTexture;
	private TextureRegion calaveraTextureRegion;
	private BitmapTextureAtlas prisionTexture;
	private TextureRegion prisionTextureRegion;
	private BitmapTextureAtlas winTexture;
	private TextureRegion winTextureRegion;
	private BitmapTextureAtlas perderTexture;
	private TextureRegion perderTextureRegion;
	private BitmapTextureAtlas backgroundTexture;
	private TextureRegion mBackgroundTextureRegion;
	private BitmapTextureAtlas waitingTexture;
	private TextureRegion waitingTextureRegion;
	private BitmapTextureAtlas parallaxTexture;
	private TextureRegion parallaxTextureRegion;
	private BitmapTextureAtlas nextGameTexture;
	private TextureRegion nextGameTextureRegion;
	private TextureRegion avatarPlayer1textureRegion;
	private TextureRegion avatarPlayer2textureRegion;

	/**
	 * Die sprite sheet, cut in onLoadResources into 5 columns by 4 rows, giving 20 frames numbered
	 * 0 to 19.
	 */
	private BitmapTextureAtlas dadoBitmapTextureAtlas;
	private TiledTextureRegion dadoTextureRegion;

	private Texture puntuacion;
	private Texture puntuacion2;
	private Texture fontTexture;
	private Texture displayFontTexture;
	private Texture returnFontTexture;
	private Texture clicks;

	private Font mFont;
	private Font namcoFont;
	private Font displayFont;
	private Font returnFont;
	private Font mFontSmall;

	/**
	 * Single-layer scene; every sprite, text and line is attached to its one layer, so drawing
	 * order follows attach order.
	 */
	private Scene scene;
	Sprite avatarP1;
	Sprite avatarP2;
	Sprite fichaPlayer1;
	Sprite fichaPlayer2;
	Sprite spritedeocaaoca;
	Sprite spritedeocaaoca9;
	Sprite spritedeocaaoca14;
	Sprite spritedeocaaoca18;
	Sprite spritedeocaaoca23;
	Sprite spritedeocaaoca27;
	Sprite spritedeocaaoca32;
	Sprite spritedeocaaoca36;
	Sprite spritedeocaaoca41;
	Sprite spritedeocaaoca45;
	Sprite spritedeocaaoca50;
	Sprite spritedeocaaoca54;
	Sprite spritedeocaaoca59;
	Sprite spriteDados;
	Sprite spriteDados53;
	Sprite spritePuente;
	Sprite spritePuente12;
	Sprite spritePosada;
	Sprite spritePozo;
	Sprite spritePrision;
	Sprite spriteLaberinto;
	Sprite spriteCalavera;
	Sprite spriteWin;
	Sprite spritePerder;
	Sprite spriteSelected;
	Sprite working;
	Sprite fichaPlayer1Marcador;
	Sprite fichaPlayer2Marcador;
	/**
	 * Score-panel labels; the position labels are rewritten after each move as R.string.position
	 * followed by the square number.
	 */
	ChangeableText textPosicionPlayer1;
	ChangeableText textPosicionPlayer2;
	ChangeableText textNamePlayer1;
	ChangeableText textNamePlayer2;
	ChangeableText textPuntuacion;
	ChangeableText textInfoPlayer1;
	ChangeableText textInfoPlayer2;

	/**
	 * Centre of the screen for a 64-pixel token: (574 - 64) / 2 = 255 and (956 - 64) / 2 = 446.
	 */
	int centerX;
	int centerY;

	private AnimatedSprite dado;

	IUpdateHandler juego;

	// ParallaxBackground
	ParallaxBackground pbackground;

	/**
	 * Last human roll, 1 to 6, as passed to moverFicha.
	 */
	private int actualMove = 0;
	private boolean finish = false;
	private boolean workInProgress = false;
	Random aleat = new Random(2L);
	float scaleBefore = 1.0f;
	boolean increaseScale = false;
	long iterations = 0L;
	List<Integer> seleccion = new ArrayList<Integer>();
	/**
	 * Gate for the die's touch handler: a roll is taken only while this is true. The handler
	 * clears it as soon as it rolls, so taps during the move are ignored, and it is set again
	 * whenever the human may roll.
	 */
	private boolean isAnimated = false;
	/**
	 * 1 while the human moves, 2 while the computer moves; the bonus calculators and
	 * moverFichaAsync read it to decide which token and position to change.
	 */
	private int turno = 1;

	/**
	 * Token size in pixels; used for the token atlases and the centre offsets.
	 */
	private final int anchoFichas = 64;
	/**
	 * Screen position of each square, indexed by square number 0 to 63; filled once by
	 * loadCoordenadas and read by every move.
	 */
	private ArrayList<Coordenada> coordenadas = new ArrayList<Coordenada>();

	/**
	 * Target square of each token's latest slide, set just before the MoveModifier is built.
	 */
	Coordenada coordenadaActualPlayer1 = new Coordenada();
	Coordenada coordenadaActualPlayer2 = new Coordenada();
	/**
	 * Handshake between a move and the CAMBIATURNO task, which waits until it is true before
	 * deciding who plays next.
	 */
	private boolean turnoFinalizado = false;

	/**
	 * Square index of each token; 0 is the start, 63 the goal.
	 */
	private int posicionPlayer1 = 0;
	private int posicionPlayer2 = 0;

	/**
	 * Lost turns still to serve. Player 1's count is consumed one per computer move; player 2's
	 * one per human turn passed in cambiaTurno.
	 */
	private int turnosCastigoPlayer1 = 0;
	private int turnosCastigoPlayer2 = 0;

	/**
	 * Set by moverFicha when the landing square grants another roll; CAMBIATURNO then re-arms the
	 * die instead of calling cambiaTurno.
	 */
	private boolean repiteTurno = false;
	/**
	 * Read at the end of every BackGround task; while it is true during turno 2, the task plays
	 * another computer move.
	 */
	private boolean repiteTurnoComputer = false;

	/**
	 * Set once either side reaches 63; stops the die taking rolls and keeps the win or lose sprite
	 * visible.
	 */
	private boolean finJuego = false;

	/**
	 * Local copy of the win and loss totals, stored as decimal strings.
	 */
	private Preferences prefs = new Preferences();

	Constantes cons = new Constantes();

	protected MenuScene mMenuScene;

	/**
	 * Set when the locally stored totals cannot be parsed as bytes after a network error.
	 */
	boolean isError = false;

	// Debug
	final static String TAG = "OCADOS";

	String roomId = "";
	boolean mPlaying = false;
	String oponentParticipantId = "";
	String myParticipantId = "";
	String myParticipantName = "";
	String oponentParticipantName = "";

	/**
	 * Last square reported for the other side by a real-time message; static, so shared by every
	 * instance of this activity.
	 */
	static int posicionOponente = 0;

	// At least 2 players required for our game
	final static int MIN_PLAYERS = 2;

	// Request codes for the UIs that we show with startActivityForResult:
	final static int RC_SELECT_PLAYERS = 10000;
	final static int RC_INVITATION_INBOX = 10001;
	final static int RC_WAITING_ROOM = 10002;

	GamesClient game;

	/**
	 * Lost turns of the messaging opponent, set from its square by calculaCastigoOponente.
	 */
	int turnosCastigoPlayer = 0;
	int turnosCastigoOponente = 0;
	/**
	 * cloudData[0] is the win count and cloudData[1] the loss count; both are signed bytes, so
	 * each holds -128 to 127.
	 */
	byte[] cloudData = new byte[2];
	/**
	 * App-state slot under which cloudData is loaded and saved.
	 */
	int OUR_STATE_KEY = 0;
	/**
	 * Once-per-activity guards so a single game adds at most one win and one loss.
	 */
	boolean flagIncrementedWins = false;
	boolean flagIncrementedLosts = false;
	/**
	 * Achievement conditions: flagWin is set on a win, flagCalavera when the skull square is hit,
	 * and flagCleanVictory stays true only while no roll has overshot 63.
	 */
	private boolean flagWin = false;
	private boolean flagCalavera = false;
	private boolean flagCleanVictory = true;
	/**
	 * Number of times the turn passed from the human to the computer; unlockAchievements compares
	 * it with 10.
	 */
	private int contadorTurnosPlayer = 0;

	private boolean flagOnActivityResult = false;

	/**
	 * Menu item IDs; onMenuItemClicked switches on the IDs given to the items in createMenuScene.
	 */
	final int MENU_RESET = 0;
	final int MENU_QUIT = 1;


	public OcaActivity1Player() {
		// Requests both the Games and the AppState clients from the base helper; getGamesClient
		// and getAppStateClient depend on both being requested here.
		super(GameHelper.CLIENT_GAMES | GameHelper.CLIENT_APPSTATE);
	}

	// =============================================================================
	// Andengine codigo fuente
	// =============================================================================

	@Override
	public Engine onLoadEngine() {

		// Camera covering the fixed 574 x 956 scene from the origin.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full-screen portrait engine; FillResolutionPolicy stretches the camera's view to fill
		// the whole display, so the aspect ratio may change.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(),
				this.mCamera));
	}

	/**
	 * Creates every atlas and region, uploads them, loads fonts, builds the die sheet and fills
	 * the board coordinates. onLoadScene relies on all of these being set.
	 */
	@Override
	public void onLoadResources() {
		// Textures
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The later call replaces the earlier one, so the file names below are looked up at the
		// root of the assets folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");

		this.fichaTexture = new BitmapTextureAtlas(anchoFichas, anchoFichas);
		String player1 = "green";
		String player2 = "red";

		// The colour names above pick the file, e.g. "green" + "_64.png" for player 1's token;
		// player 2 gets the red one.
		this.fichaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fichaTexture, this, player1
						+ "_64.png", 0, 0);
		this.fichaTexturePlayer2 = new BitmapTextureAtlas(anchoFichas,
				anchoFichas);
		this.fichaTextureRegionPlayer2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.fichaTexturePlayer2, this, player2
						+ "_64.png", 0, 0);
		// Square-effect images go into 256 x 256 atlases; AndEngine atlases are sized in powers of
		// two.
		this.deocaaocaTexture = new BitmapTextureAtlas(256, 256);
		this.deocaaocaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.deocaaocaTexture, this, "deocaaoca.png",
						0, 0);
		this.puenteTexture = new BitmapTextureAtlas(256, 256);
		this.puenteTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.puenteTexture, this, "puente.png", 0, 0);
		this.posadaTexture = new BitmapTextureAtlas(256, 256);
		this.posadaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.posadaTexture, this, "posada.png", 0, 0);
		this.pozoTexture = new BitmapTextureAtlas(256, 256);
		this.pozoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.pozoTexture, this, "pozo.png", 0, 0);
		this.dadosTexture = new BitmapTextureAtlas(256, 256);
		this.dadosTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.dadosTexture, this, "dados.png", 0, 0);
		this.laberintoTexture = new BitmapTextureAtlas(256, 256);
		this.laberintoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.laberintoTexture, this, "laberinto.png",
						0, 0);
		this.calaveraTexture = new BitmapTextureAtlas(256, 256);
		this.calaveraTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.calaveraTexture, this, "calavera.png", 0,
						0);
		this.prisionTexture = new BitmapTextureAtlas(256, 256);
		this.prisionTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.prisionTexture, this, "prision.png", 0,
						0);
		// Win and lose images are larger, so they use 512 x 512 atlases.
		this.winTexture = new BitmapTextureAtlas(512, 512);
		this.winTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.winTexture, this, "win.png", 0, 0);
		this.perderTexture = new BitmapTextureAtlas(512, 512);
		this.perderTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.perderTexture, this, "loose.png", 0, 0);
		
		
		
		// Uploads the atlases to the GPU; a region only renders once its atlas is loaded. The
		// background and die atlases are uploaded separately below.
		mEngine.getTextureManager().loadTextures(this.perderTexture,
				this.fichaTexture, this.fichaTexturePlayer2,
				this.deocaaocaTexture, this.puenteTexture, this.posadaTexture,
				this.pozoTexture, this.laberintoTexture, this.calaveraTexture,
				this.prisionTexture, this.dadosTexture, this.winTexture);


		// FONTS
		this.puntuacion = new BitmapTextureAtlas(256, 256);

		// puntuacion2 and clicks must exist before loadFonts runs, because it uploads them with
		// the font atlases.
		this.puntuacion2 = new BitmapTextureAtlas(256, 256);
		this.clicks = new BitmapTextureAtlas(256, 256);

		// FONTS
		loadFonts();
		
		
		//BACKGROUND
		backgroundTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);  
		// The region is resized to the camera size, so the background sprite built from it in
		// onLoadScene covers the whole 574 x 956 scene.
		this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, this, "walloca2.png", 0, 0);
		this.mBackgroundTextureRegion.setHeight(CAMERA_HEIGHT);  
		this.mBackgroundTextureRegion.setWidth(CAMERA_WIDTH);  
		this.mEngine.getTextureManager().loadTextures(this.backgroundTexture);  
		
		//DADO
		 this.dadoBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);  
		 // Cuts the sheet into 5 x 4 tiles; frame numbers run row by row, so frame 7 is row 1,
		 // column 2.
		 this.dadoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.dadoBitmapTextureAtlas, this, "dadospritesheet.png", 0, 0, 5, 4);  
		 this.mEngine.getTextureManager().loadTextures(this.dadoBitmapTextureAtlas);  
		 
		//ParallaxBackground
		pbackground = new ParallaxBackground(0, 0, 0.0f);

		// Carga las coordenadas del tablero en memoria
		this.loadCoordenadas();
		

	}

	/**
	 * Builds the menu, the background, the die with its roll logic, the hidden effect sprites, the
	 * score panel and both tokens, and returns the scene for AndEngine to show.
	 */
	@Override
	public Scene onLoadScene() {

		// Logs the frame rate periodically.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Needs mCamera from onLoadEngine and returnFont from loadFonts, so it can only run after
		// both.
		this.mMenuScene = this.createMenuScene();
		
		// A scene with one layer; getLastChild() below returns that layer.
		this.scene = new Scene(1);
		scene.setBackground(new SpriteBackground(new Sprite(0, 0, mBackgroundTextureRegion)));

		centerX = (CAMERA_WIDTH - anchoFichas) / 2;
		centerY = (CAMERA_HEIGHT - anchoFichas) / 2;

		// The die sits at (200, 22) and carries the roll and move logic in its touch handler.
		this.dado = new AnimatedSprite(200, 22, this.dadoTextureRegion) {
			
			
			// Takes a roll only on finger-up, while the game is running and the die is spinning.
			@Override
			   public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			            float pTouchAreaLocalX, float pTouchAreaLocalY) {

	
						Log.d(TAG,"isAnimated:"+isAnimated+" fin juego:"+finJuego);
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
								&& !finJuego && isAnimated == true) {

							// nextInt(6) yields 0 to 5, and 0 is turned into 6 below, so each roll
							// from 1 to 6 is equally likely.
							Random r = new Random();
							actualMove = r.nextInt(6);
							
							// Each roll value picks a fixed frame of the 20-frame sheet for the
							// die to stop on.
							int sheetPosition = 0;
							if (actualMove == 1) {

								 sheetPosition = 7;
							} else if (actualMove == 2) {
								 sheetPosition = 19;
							} else if (actualMove == 3) {
								 sheetPosition = 3;
							} else if (actualMove == 4) {
								 sheetPosition = 6;
							} else if (actualMove == 5) {
								 sheetPosition = 11;
							} else if (actualMove == 6) {
								 sheetPosition = 15;
							}else if (actualMove == 0) {
								 sheetPosition = 15;
								 actualMove = 6;
							}
							
							// Stops the animation and freezes the die on the chosen frame.
							dado.stopAnimation(sheetPosition);
							
							
							// Clearing isAnimated first stops a second tap from rolling during
							// this move. turnoFinalizado is cleared before moverFicha, which sets
							// it again at its end.
							isAnimated = false;
							turnoFinalizado = false;
							moverFicha(actualMove);
							
							
							// AsyncTask.execute queues tasks on its default serial executor, so
							// any effect or bonus task that moverFicha just queued runs to
							// completion before this turn change.
							BackGround back = new BackGround();
							back.execute("CAMBIATURNO");  

						}
						
					// Returning true consumes every touch on the die, including the ones the gate
					// above ignores.
					return true;
			   }
			
			
			// Moves the token for the current turno by jugada squares, bounces overshoots back
			// from 63, and then reacts to the landing square: it starts a win, queues an effect or
			// bonus task, grants another roll or sets a penalty. Example: a token on 61 rolls 6,
			// reaches 67, bounces back to 59, a goose square, and the goose task then adds 4 to
			// reach 63.
			private void moverFicha(int jugada) {

				
				int posicion = 0;

				Coordenada coordenadaAnterior;
				coordenadaAnterior = new Coordenada();
				
				// Slide duration in seconds.
				float animationTime = 2;
				// Cleared first so that only this move's landing square can grant another roll.
				repiteTurno = false;

				// Player1
				if (turno == 1) {
					// The starting point is read before the position changes; it is the object
					// stored in coordenadas, not a copy.
					coordenadaAnterior = coordenadas.get(posicionPlayer1);
					posicionPlayer1 = posicionPlayer1 + jugada;
					posicion = posicionPlayer1;

				}

				//Player2
				if (turno == 2) {
					// Because coordenadaAnterior is the stored entry, the setX below writes -100
					// into coordenadas entry 0, the x where fichaPlayer2 starts.
					coordenadaAnterior = coordenadas.get(posicionPlayer2);

					// Para iniciar
					if (posicionPlayer2 == 0)
						coordenadaAnterior.setX(-100);

					posicionPlayer2 = posicionPlayer2 + jugada;
					posicion = posicionPlayer2;

				}

				// Lógica de movimiento final de tablero
				if (posicion > 63) {
					
					// No ha sido una victoria limpia
					flagCleanVictory = false;
					
					if (posicion == 68) {
						posicion = 58;
					} else if (posicion == 67) {
						posicion = 59;
					} else if (posicion == 66) {
						posicion = 60;
					} else if (posicion == 65) {
						posicion = 61;
					} else if (posicion == 64) {
						posicion = 62;
					}

					// The stored position is remapped too, because the square checks below read
					// posicionPlayer1 and posicionPlayer2 while the goal test reads posicion.
					if (turno == 1) {

						if (posicionPlayer1 == 68) {
							posicionPlayer1 = 58;
						} else if (posicionPlayer1 == 67) {
							posicionPlayer1 = 59;
						} else if (posicionPlayer1 == 66) {
							posicionPlayer1 = 60;
						} else if (posicionPlayer1 == 65) {
							posicionPlayer1 = 61;
						} else if (posicionPlayer1 == 64) {
							posicionPlayer1 = 62;
						}

					}

					if (turno == 2) {

						if (posicionPlayer2 == 68) {
							posicionPlayer2 = 58;
						} else if (posicionPlayer2 == 67) {
							posicionPlayer2 = 59;
						} else if (posicionPlayer2 == 66) {
							posicionPlayer2 = 60;
						} else if (posicionPlayer2 == 65) {
							posicionPlayer2 = 61;
						} else if (posicionPlayer2 == 64) {
							posicionPlayer2 = 62;
						}

					}

				}

				// Reads the target after the bounce, so the index stays between 0 and 63.
				if (turno == 1) {
					coordenadaActualPlayer1 = coordenadas.get(posicionPlayer1);
				} else if (turno == 2) {
					coordenadaActualPlayer2 = coordenadas.get(posicionPlayer2);
				}

				if (turno == 1) {
					// Slides the token in a straight line from the old square to the new one, at
					// constant speed, over animationTime seconds.
					fichaPlayer1.registerEntityModifier(new MoveModifier(
							animationTime, coordenadaAnterior.getX(),
							coordenadaActualPlayer1.getX(), coordenadaAnterior
									.getY(), coordenadaActualPlayer1.getY(),
							EaseLinear.getInstance()));

					textPosicionPlayer1.setText(getString(R.string.position)
							+ posicionPlayer1);

				} else if (turno == 2) {
					fichaPlayer2.registerEntityModifier(new MoveModifier(
							animationTime, coordenadaAnterior.getX(),
							coordenadaActualPlayer2.getX(), coordenadaAnterior
									.getY(), coordenadaActualPlayer2.getY(),
							EaseLinear.getInstance()));

					textPosicionPlayer2.setText(getString(R.string.position)
							+ posicionPlayer2);

				}

				/* Mensaje de finalización */
				if (posicion == 63) {
					
					// Set before the WIN task is queued, so the die's touch handler rejects
					// further rolls.
					finJuego = true;
					
					BackGround back = new BackGround();
					back.execute("WIN");  

					dado.stopAnimation();
					
					// sendMessage also does the win bookkeeping when the position byte is 63;
					// flagIncrementedWins keeps the win count from rising twice.
					sendMessage();
					
					incrementWins();
					
					unlockAchievements();
					
					submitScore();
					
					saveToCloud();

				}

				// Square 58 (also reached by bouncing from 68) queues the skull task, which moves
				// the token back 58 squares, to 0.
				if (posicion == 58) {
					BackGround back = new BackGround();
					back.execute("CALAVERA");  
				}

				/* Dados a dados en 26 */
				if (posicion == 26 || posicion == 53) {

					repiteTurno = true;

					if (posicion == 26) {
						
						BackGround back = new BackGround();
						back.execute("DEDADOSADADOS");  
						

					} else if (posicion == 53) {
						
						BackGround back = new BackGround();
						back.execute("DEDADOSADADOS53");  
						
					}

				}
				
				/* Avance por ocas */
				if (posicion == 5 || posicion == 9 || posicion == 14 || posicion == 18 
					|| posicion == 23 || posicion == 27 || posicion == 32 || posicion == 36
					|| posicion == 41 || posicion == 45 || posicion == 50 || posicion == 54
					|| posicion == 59
				) {

					repiteTurno = true;
					

					if(posicion == 5){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA");  
					}else if(posicion == 9){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA9");  
					}else if(posicion == 14){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA14");  
					}else if(posicion == 18){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA18");  
					}else if(posicion == 23){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA23");  
					}else if(posicion == 27){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA27");  
					}else if(posicion == 32){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA32");  
					}else if(posicion == 36){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA36");  
					}else if(posicion == 41){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA41");  
					}else if(posicion == 45){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA45");  
					}else if(posicion == 50){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA50");  
					}else if(posicion == 54){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA54");  
					}else if(posicion == 59){
						BackGround back = new BackGround();
						back.execute("DEOCAAOCA59");  
					}

				}
				
				// && binds tighter than ||, so each pair reads as "this player is on the square
				// and it is this player's turn". Bridge 6 leads to 12 (+6) and 12 back to 6 (-6),
				// with another roll.
				if (posicionPlayer1 == 6 && turno == 1 || (turno == 2 && posicionPlayer2 == 6) 
					|| posicionPlayer1 == 12 && turno == 1 || (posicionPlayer2 == 12 && turno == 2)) {

					repiteTurno = true;

					if (posicionPlayer1 == 6 && turno == 1 || (turno == 2 && posicionPlayer2 == 6)) {
						
						BackGround back = new BackGround();
						back.execute("DEPUENTEAPUENTE");  
						
					} else if (posicionPlayer1 == 12 && turno == 1 || (posicionPlayer2 == 12 && turno == 2)) {
						
						BackGround back = new BackGround();
						back.execute("DEPUENTEAPUENTE12");  
						
					}

				}
				
				// Inn, square 19: two lost turns. On player 1's turn the penalty is set only if
				// the computer is not serving one; on turn 2 it is set regardless.
				if (posicionPlayer1 == 19 && turno == 1 || (posicionPlayer2 == 19 && turno == 2)) {
					
					if (turno == 1 && turnosCastigoPlayer2 == 0) {
						turnosCastigoPlayer1 = 2;
					}
					if (turno == 2) {
						turnosCastigoPlayer2 = 2;
					}

					BackGround back = new BackGround();
					back.execute("POSADA");  
				}
				
				
				// Well, square 31: three lost turns, under the same rule as the inn.
				if (posicionPlayer1 == 31 && turno == 1 || (posicionPlayer2 == 31 && turno == 2)) {
					if (turno == 1 && turnosCastigoPlayer2 == 0) {
						turnosCastigoPlayer1 = 3;
					}
					if (turno == 2) {
						turnosCastigoPlayer2 = 3;
					}

					BackGround back = new BackGround();
					back.execute("POZO");  
					
				}

				// Prison, square 52: five lost turns.
				if (posicionPlayer1 == 52 && turno == 1 || (posicionPlayer2 == 52 && turno == 2)) {
					if (turno == 1 && turnosCastigoPlayer2 == 0) {
						turnosCastigoPlayer1 = 5;
					}
					if (turno == 2) {
						turnosCastigoPlayer2 = 5;
					}

					BackGround back = new BackGround();
					back.execute("PRISION");  
					
				}
				
				// Maze, square 42: four lost turns.
				if (posicionPlayer1 == 42 && turno == 1 || (posicionPlayer2 == 42 && turno == 2)) {
					if (turno == 1 && turnosCastigoPlayer2 == 0) {
						turnosCastigoPlayer1 = 4;
					}
					if (turno == 2) {
						turnosCastigoPlayer2 = 4;
					}

					BackGround back = new BackGround();
					back.execute("LABERINTO");  

				}
				
				// Marks the move done so the waiting CAMBIATURNO task can go on; positions set in
				// this class stay far below 999, so the test passes.
				if (posicionPlayer1 != 999) {
					turnoFinalizado = true;

				}

			}
		};

		// Lets the scene deliver touches to the die's onAreaTouched.
		scene.registerTouchArea(this.dado);

		// 100 ms per frame, cycling through all 20 frames until a roll stops it.
		this.dado.animate(100);
		Toast.makeText(OcaActivity1Player.this, getString(R.string.yourturn),
				Toast.LENGTH_LONG).show();
		// The human moves first, so the die accepts a roll as soon as the scene shows.
		isAnimated = true;

		this.scene.attachChild(this.dado);

		// Lineas separadoras
		Line horizontalLine = new Line(-200, CAMERA_HEIGHT - 165, CAMERA_WIDTH,
				CAMERA_HEIGHT - 165);
		// Vertical divider at x = 574 / 2 - 200 = 87, running from the panel line to the bottom of
		// the scene.
		Line separator = new Line(CAMERA_WIDTH / 2 - 200, CAMERA_HEIGHT - 165,
				CAMERA_WIDTH / 2 - 200, CAMERA_HEIGHT);

		horizontalLine.setColor(1, 1, 1);
		separator.setColor(1, 1, 1);

		// One hidden goose-effect sprite per goose square, all drawing the same region;
		// SpriteEffect shows and pulses the one for the square landed on.
		this.spritedeocaaoca = new Sprite(43, 523, this.deocaaocaTextureRegion);
		this.spritedeocaaoca.setVisible(false);
		this.spritedeocaaoca9 = new Sprite(213, 500, this.deocaaocaTextureRegion);
		this.spritedeocaaoca9.setVisible(false);
		this.spritedeocaaoca14 = new Sprite(187, 277, this.deocaaocaTextureRegion);
		this.spritedeocaaoca14.setVisible(false);
		this.spritedeocaaoca18 = new Sprite(187, 109, this.deocaaocaTextureRegion);
		this.spritedeocaaoca18.setVisible(false);
		this.spritedeocaaoca23 = new Sprite(-6, 40, this.deocaaocaTextureRegion);
		this.spritedeocaaoca23.setVisible(false);
		this.spritedeocaaoca27 = new Sprite(-199, 40, this.deocaaocaTextureRegion);
		this.spritedeocaaoca27.setVisible(false);
		this.spritedeocaaoca32 = new Sprite(-266, 233, this.deocaaocaTextureRegion);
		this.spritedeocaaoca32.setVisible(false);
		this.spritedeocaaoca36 = new Sprite(-286, 428, this.deocaaocaTextureRegion);
		this.spritedeocaaoca36.setVisible(false);
		this.spritedeocaaoca41 = new Sprite(-56, 442, this.deocaaocaTextureRegion);
		this.spritedeocaaoca41.setVisible(false);
		this.spritedeocaaoca45 = new Sprite(119, 418, this.deocaaocaTextureRegion);
		this.spritedeocaaoca45.setVisible(false);
		this.spritedeocaaoca50 = new Sprite(119, 193, this.deocaaocaTextureRegion);
		this.spritedeocaaoca50.setVisible(false);
		this.spritedeocaaoca54 = new Sprite(-50, 158, this.deocaaocaTextureRegion);
		this.spritedeocaaoca54.setVisible(false);
		this.spritedeocaaoca59 = new Sprite(-166, 293, this.deocaaocaTextureRegion);
		this.spritedeocaaoca59.setVisible(false);
		
		
		
		// Hidden effect sprites for the bridge, inn, well, dice, maze, skull and prison squares,
		// shown only by SpriteEffect.
		this.spritePuente = new Sprite(89, 523, this.puenteTextureRegion);
		this.spritePuente.setVisible(false);
		this.spritePuente12 = new Sprite(187, 362, this.puenteTextureRegion);
		this.spritePuente12.setVisible(false);
		this.spritePosada = new Sprite(179, 93, this.posadaTextureRegion);
		this.spritePosada.setVisible(false);
		this.spritePozo = new Sprite(-250, 183, this.pozoTextureRegion);
		this.spritePozo.setVisible(false);
		this.spriteDados = new Sprite(-151, 23, this.dadosTextureRegion);
		this.spriteDados.setVisible(false);
		this.spriteDados53 = new Sprite(-5, 158, this.dadosTextureRegion);
		this.spriteDados53.setVisible(false);
		this.spriteLaberinto = new Sprite( 1 , 442, this.laberintoTextureRegion);
		this.spriteLaberinto.setVisible(false);
		this.spriteCalavera = new Sprite( -166 , 273, this.calaveraTextureRegion);
		this.spriteCalavera.setVisible(false);
		this.spritePrision = new Sprite( 44 , 158, this.prisionTextureRegion);
		this.spritePrision.setVisible(false);
	

		// Win and lose banners share one position; SpriteEffect leaves them visible once finJuego
		// is set.
		this.spriteWin = new Sprite( -21 , 328, this.winTextureRegion);
		this.spriteWin.setVisible(false);
	
		this.spritePerder = new Sprite( -21 , 328, this.perderTextureRegion);
		this.spritePerder.setVisible(false);



		// Panel markers in the two players' colours: player 1's at x = 87, right of the divider,
		// and player 2's at x = -200, both at y = 956 - 160 = 796.
		this.fichaPlayer1Marcador = new Sprite(CAMERA_WIDTH / 2 - 200, CAMERA_HEIGHT - 160, this.fichaTextureRegion);
		this.fichaPlayer2Marcador = new Sprite(-200, CAMERA_HEIGHT - 160,this.fichaTextureRegionPlayer2);
		this.scene.getLastChild().attachChild(this.fichaPlayer2Marcador);
		this.scene.getLastChild().attachChild(this.fichaPlayer1Marcador);

		
		// The last argument is the character capacity of the text buffer, 11 for position labels,
		// 18 for names and 10 for info lines.
		this.textPosicionPlayer1 = new ChangeableText(CAMERA_WIDTH / 2 - 200, CAMERA_HEIGHT - 106, this.mFontSmall, getString(R.string.position) + "0", HorizontalAlign.CENTER, 11);
		this.textNamePlayer1 = new ChangeableText(CAMERA_WIDTH / 2 - 200, CAMERA_HEIGHT - 80, this.mFontSmall, getString(R.string.playerName) + "Player1", HorizontalAlign.CENTER, 18);
		this.textInfoPlayer1 = new ChangeableText(CAMERA_WIDTH / 2 - 130, CAMERA_HEIGHT - 170, this.mFontSmall, "", HorizontalAlign.CENTER, 10);
		
		Random ghost = new Random();

		this.textPosicionPlayer2 = new ChangeableText(-200, CAMERA_HEIGHT - 106, this.mFontSmall, getString(R.string.position) + "0", HorizontalAlign.CENTER, 11);
		// The computer gets a name "Ghost" followed by a number from 40 to 989 (nextInt(950) +
		// 40).
		this.textNamePlayer2 = new ChangeableText(-200, CAMERA_HEIGHT - 80, this.mFontSmall, getString(R.string.playerName) + "Ghost "+(ghost.nextInt(950)+40), HorizontalAlign.CENTER, 18);
		// Player 2's info line uses the 46-pixel returnFont, while player 1's uses mFontSmall.
		this.textInfoPlayer2 = new ChangeableText(-130, CAMERA_HEIGHT - 170, this.returnFont, "", HorizontalAlign.CENTER, 10);
		
		this.scene.getLastChild().attachChild(this.textPosicionPlayer1);
		this.scene.getLastChild().attachChild(this.textNamePlayer1);
		this.scene.getLastChild().attachChild(this.textPosicionPlayer2);
		this.scene.getLastChild().attachChild(this.textNamePlayer2);
		this.scene.getLastChild().attachChild(this.textInfoPlayer1);
		this.scene.getLastChild().attachChild(this.textInfoPlayer2);
		
		// Lines and effect sprites are attached after the panel texts and before the tokens, so
		// the tokens draw on top of the effects.
		this.scene.getLastChild().attachChild(horizontalLine);
		this.scene.getLastChild().attachChild(separator);

		this.scene.getLastChild().attachChild(this.spritedeocaaoca);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca9);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca14);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca18);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca23);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca27);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca32);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca36);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca41);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca45);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca50);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca54);
		this.scene.getLastChild().attachChild(this.spritedeocaaoca59);
		this.scene.getLastChild().attachChild(this.spritePuente);
		this.scene.getLastChild().attachChild(this.spritePuente12);
		this.scene.getLastChild().attachChild(this.spritePozo);
		this.scene.getLastChild().attachChild(this.spritePosada);
		this.scene.getLastChild().attachChild(this.spriteDados);
		this.scene.getLastChild().attachChild(this.spriteDados53);
		this.scene.getLastChild().attachChild(this.spritePrision);
		this.scene.getLastChild().attachChild(this.spriteLaberinto);
		this.scene.getLastChild().attachChild(this.spriteCalavera);
		this.scene.getLastChild().attachChild(this.spriteWin);
		this.scene.getLastChild().attachChild(this.spritePerder);
		

		// Registered with the scene but does no work on reset or per frame; moves happen from
		// touches and BackGround tasks.
		juego = new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

			}

		};
		// Starts at (-200, 740), the coordinates of square 0 in coordenadas.
		fichaPlayer1 = new Sprite(-200, 740, this.fichaTextureRegion);
		this.scene.getLastChild().attachChild(this.fichaPlayer1);

		// Starts at (-100, 740), the x that moves from square 0 write into coordenadas entry 0.
		fichaPlayer2 = new Sprite(-100, 740, this.fichaTextureRegionPlayer2);
		this.scene.getLastChild().attachChild(this.fichaPlayer2);

		// Keeps a touch that began on the die bound to it, so the finger-up still reaches the die
		// if the finger drifts off.
		this.scene.setTouchAreaBindingEnabled(true);
		this.scene.registerUpdateHandler(juego);

		return scene;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Creates the five fonts and uploads their atlases. It needs puntuacion, puntuacion2 and
	 * clicks to be created first, because they are uploaded here too.
	 */
	public void loadFonts() {

		// Font files below are read from the assets folder fonts/.
		FontFactory.setAssetBasePath("fonts/");

		this.fontTexture = new BitmapTextureAtlas(512, 512);
		this.displayFontTexture = new BitmapTextureAtlas(512, 512);
		this.returnFontTexture = new BitmapTextureAtlas(512, 512);

		// The arguments are the atlas, the context, the file, the size in pixels, antialiasing on,
		// and the colour.
		this.namcoFont = FontFactory.createFromAsset(this.fontTexture, this,
				"namco.ttf", 10, true, Color.WHITE);

		this.displayFont = FontFactory.createFromAsset(this.displayFontTexture, this,
				"DISPLAY.ttf", 21, true, Color.WHITE);
		this.returnFont = FontFactory.createFromAsset(this.returnFontTexture, this,
				"Roboto-Black.ttf", 46, true, Color.WHITE);
		// mFont renders a bold system sans-serif at 40 px into puntuacion; mFontSmall a 18 px
		// monospace into puntuacion2, used by every panel label but textInfoPlayer2.
		this.mFont = new Font(this.puntuacion, Typeface.create(
				Typeface.SANS_SERIF, Typeface.BOLD), 40, true, Color.WHITE);

		this.mFontSmall = new Font(this.puntuacion2, Typeface.create(
				Typeface.MONOSPACE, Typeface.NORMAL), 18, true,
				Color.WHITE);

		// Every atlas handed to a font must be uploaded before its glyphs can render.
		this.mEngine.getTextureManager().loadTextures(this.puntuacion,
				this.puntuacion2, this.fontTexture, this.clicks,this.displayFontTexture,this.returnFontTexture);

		// Registers the fonts so the engine draws their glyphs into the atlases.
		this.mEngine.getFontManager().loadFonts(this.mFont,
				this.mFontSmall, this.namcoFont, this.displayFont, this.returnFont);
	}

	
	//IA para calculo de la posición del computer
	private void moverFichaComputer(int jugada) {

		
		// Plays one computer move of jugada squares: bounce, then immediate square effects, then
		// the slide, loss check, penalties and the hand-back. It runs on a BackGround worker
		// through cambiaTurno and calls itself while the human is penalised. The die is dimmed to
		// half opacity here and restored when the human gets the turn back.
		dado.setAlpha(0.5f);
		
		int posicion = 0;

		Coordenada coordenadaAnterior;
		coordenadaAnterior = new Coordenada();

		float animationTime = 2;
		repiteTurnoComputer = false;
		// Setting turno to 2 makes the shared helpers (moverFichaAsync and the bonus calculators)
		// act on the computer's token.
		turno = 2;
				
		// Player 2
		if (turno == 2) {
			// Same start handling as in moverFicha: the stored entry is read and, at square 0, its
			// x is set to -100.
			coordenadaAnterior = coordenadas.get(posicionPlayer2);

			// Para iniciar
			if (posicionPlayer2 == 0)
				coordenadaAnterior.setX(-100);

			posicionPlayer2 = posicionPlayer2 + jugada;
			posicion = posicionPlayer2;

		}

		// Lógica de movimiento final de tablero
		if (posicion > 63) {
			
			// No ha sido una victoria limpia
			flagCleanVictory = false;
			
			if (posicion == 68) {
				posicion = 58;
			} else if (posicion == 67) {
				posicion = 59;
			} else if (posicion == 66) {
				posicion = 60;
			} else if (posicion == 65) {
				posicion = 61;
			} else if (posicion == 64) {
				posicion = 62;
			}

			if (turno == 2) {

				if (posicionPlayer2 == 68) {
					posicionPlayer2 = 58;
				} else if (posicionPlayer2 == 67) {
					posicionPlayer2 = 59;
				} else if (posicionPlayer2 == 66) {
					posicionPlayer2 = 60;
				} else if (posicionPlayer2 == 65) {
					posicionPlayer2 = 61;
				} else if (posicionPlayer2 == 64) {
					posicionPlayer2 = 62;
				}

			}

		}
		
		//Sumas por ocas
		if (posicion == 5  ) {
			// The computer's goose squares are resolved here at once, with no effect sprite and no
			// extra roll, through their own jump table: e.g. landing on 5 ends on 13, and 54 or 59
			// end on 61.
			posicion = 13;
			posicionPlayer2 = posicion;
		}else if(posicion == 9){
			posicion = 17;
			posicionPlayer2 = posicion;
		}else if(posicion == 14){
			posicion = 20;
			posicionPlayer2 = posicion;
		}else if(posicion == 18){
			posicion = 25;
			posicionPlayer2 = posicion;
		}else if(posicion == 23){
			posicion = 28;
			posicionPlayer2 = posicion;
		}else if(posicion == 27){
			posicion = 35;
			posicionPlayer2 = posicion;
		}else if(posicion == 32){
			posicion = 40;
			posicionPlayer2 = posicion;
		}else if(posicion == 36){
			posicion = 44;
			posicionPlayer2 = posicion;
		}else if(posicion == 41){
			posicion = 46;
			posicionPlayer2 = posicion;
		}else if(posicion == 45){
			posicion = 51;
			posicionPlayer2 = posicion;
		}else if(posicion == 50){
			posicion = 56;
			posicionPlayer2 = posicion;
		}else if(posicion == 54){
			posicion = 61;
			posicionPlayer2 = posicion;
		}else if(posicion == 59){
			posicion = 61;
			posicionPlayer2 = posicion;
		}

		
		//Si caes en calavera
		if(posicion == 58){
			// Skull square 58 sends the computer straight back to square 0.
			posicion = 0;
			posicionPlayer2 = posicion;
		}

		//Dados a dados en
		if(posicion == 26 || posicion == 53){
			// The computer's dice squares jump by their own table: 26 goes to 55, and 53 to 56.
			if(posicion == 26){
				posicion = 55;
				posicionPlayer2 = posicion;
			}else if (posicion == 53){
				posicion = 56;
			}
			posicionPlayer2 = posicion;

		}


		// Bridge jumps are tested after the others: 6 goes to 15, and 12 to 10.
		if (posicionPlayer2 == 6) {
			posicion = 15;
			posicionPlayer2 = posicion;
		}else if (posicionPlayer2 == 12) {
			posicion = 10;
			posicionPlayer2 = posicion;
		}
	
		// One straight slide from the start square to the final square, covering any jump above.
		coordenadaActualPlayer2 = coordenadas.get(posicionPlayer2);

		fichaPlayer2.registerEntityModifier(new MoveModifier(animationTime,
						coordenadaAnterior.getX(),
						coordenadaActualPlayer2.getX(),
						coordenadaAnterior.getY(),
						coordenadaActualPlayer2.getY(), EaseLinear
								.getInstance()));

		textPosicionPlayer2.setText(getString(R.string.position)
				+ posicionPlayer2);

		/* Mensaje de finalización */
		if (posicion == 63) {
			finJuego = true;
			
			BackGround back = new BackGround();
			back.execute("PERDER");  

			dado.stopAnimation();
			incrementLosts();
			saveToCloud();
		}



		// Computer penalties (inn 2, well 3, prison 5, maze 4) are set only while the human has
		// none running; each square still plays its effect task.
		if (posicionPlayer2 == 19) {
			if (turnosCastigoPlayer1 == 0) {
				turnosCastigoPlayer2 = 2;
			}


			BackGround back = new BackGround();
			back.execute("POSADA");  
		}



		if (posicionPlayer2 == 31) {
			if (turnosCastigoPlayer1 == 0) {
				turnosCastigoPlayer2 = 3;
			}


			BackGround back = new BackGround();
			back.execute("POZO");  

		}




		if (posicionPlayer2 == 52) {
			if (turnosCastigoPlayer1 == 0) {
				turnosCastigoPlayer2 = 5;
			}


			BackGround back = new BackGround();
			back.execute("PRISION");  
		}

		if (posicionPlayer2 == 42) {
			if (turnosCastigoPlayer1 == 0) {
				turnosCastigoPlayer2 = 4;
			}


			BackGround back = new BackGround();
			back.execute("LABERINTO");  
		}


		// Marks the move finished for any waiting CAMBIATURNO task.
		if (posicionPlayer1 != 999) {
			turnoFinalizado = true;

		}
		
		
		// Each computer move consumes one of the human's lost turns. Example: the human lands on
		// 31 with 3; the computer then moves three times (3→2→1→0) before the die is re-armed.
		if (turnosCastigoPlayer1 > 0) {
			turnosCastigoPlayer1--;
		}
		
		// Human free: restore the die, give back turno 1 and start the die spinning so the next
		// tap rolls.
		if(turnosCastigoPlayer1==0){
			dado.setAlpha(1.0f);
			
			turno = 1;
			// Waits an extra 2 s before re-arming unless the computer stopped on a penalty or
			// skull square.
			if (posicionPlayer2 != 42 && posicionPlayer2 != 52
					&& posicionPlayer2 != 31 && posicionPlayer2 != 19
					&& posicionPlayer2 != 58) {
				
				espera(2000);
			}
			dado.animate(100);
			isAnimated=true;
		}else if(finJuego==false && turnosCastigoPlayer1 > 0) {
			espera(2100);
			
			Random r = new Random();
			// The computer's roll is nextInt(5) + 1, so 1 to 5, unlike the human's 1 to 6.
			int jugadaAutomática = r.nextInt(5) + 1;
			moverFichaComputer(jugadaAutomática);
		}
		


	}

	
	/**
	 * Blocks whichever thread calls it for espera milliseconds; any exception, interruption
	 * included, is ignored, so the wait can end early without notice.
	 */
	private void espera(long espera){

		try {

			Thread.currentThread().sleep(espera);

		} catch (Exception e) {

		}
	}
	

	/**
	 * Appends 64 coordinates in square order, so list index equals square number. It is called
	 * once from onLoadResources; a second call would append another 64 after them.
	 */
	private void loadCoordenadas() {

		Coordenada coordenada0 = new Coordenada();
		Coordenada coordenada1 = new Coordenada();
		Coordenada coordenada2 = new Coordenada();
		Coordenada coordenada3 = new Coordenada();
		Coordenada coordenada4 = new Coordenada();
		Coordenada coordenada5 = new Coordenada();
		Coordenada coordenada6 = new Coordenada();
		Coordenada coordenada7 = new Coordenada();
		Coordenada coordenada8 = new Coordenada();
		Coordenada coordenada9 = new Coordenada();
		Coordenada coordenada10 = new Coordenada();
		Coordenada coordenada11 = new Coordenada();
		Coordenada coordenada12 = new Coordenada();
		Coordenada coordenada13 = new Coordenada();
		Coordenada coordenada14 = new Coordenada();
		Coordenada coordenada15 = new Coordenada();
		Coordenada coordenada16 = new Coordenada();
		Coordenada coordenada17 = new Coordenada();
		Coordenada coordenada18 = new Coordenada();
		Coordenada coordenada19 = new Coordenada();
		Coordenada coordenada20 = new Coordenada();
		Coordenada coordenada21 = new Coordenada();
		Coordenada coordenada22 = new Coordenada();
		Coordenada coordenada23 = new Coordenada();
		Coordenada coordenada24 = new Coordenada();
		Coordenada coordenada25 = new Coordenada();
		Coordenada coordenada26 = new Coordenada();
		Coordenada coordenada27 = new Coordenada();
		Coordenada coordenada28 = new Coordenada();
		Coordenada coordenada29 = new Coordenada();
		Coordenada coordenada30 = new Coordenada();
		Coordenada coordenada31 = new Coordenada();
		Coordenada coordenada32 = new Coordenada();
		Coordenada coordenada33 = new Coordenada();
		Coordenada coordenada34 = new Coordenada();
		Coordenada coordenada35 = new Coordenada();
		Coordenada coordenada36 = new Coordenada();
		Coordenada coordenada37 = new Coordenada();
		Coordenada coordenada38 = new Coordenada();
		Coordenada coordenada39 = new Coordenada();
		Coordenada coordenada40 = new Coordenada();
		Coordenada coordenada41 = new Coordenada();
		Coordenada coordenada42 = new Coordenada();
		Coordenada coordenada43 = new Coordenada();
		Coordenada coordenada44 = new Coordenada();
		Coordenada coordenada45 = new Coordenada();
		Coordenada coordenada46 = new Coordenada();
		Coordenada coordenada47 = new Coordenada();
		Coordenada coordenada48 = new Coordenada();
		Coordenada coordenada49 = new Coordenada();
		Coordenada coordenada50 = new Coordenada();
		Coordenada coordenada51 = new Coordenada();
		Coordenada coordenada52 = new Coordenada();
		Coordenada coordenada53 = new Coordenada();
		Coordenada coordenada54 = new Coordenada();
		Coordenada coordenada55 = new Coordenada();
		Coordenada coordenada56 = new Coordenada();
		Coordenada coordenada57 = new Coordenada();
		Coordenada coordenada58 = new Coordenada();
		Coordenada coordenada59 = new Coordenada();
		Coordenada coordenada60 = new Coordenada();
		Coordenada coordenada61 = new Coordenada();
		Coordenada coordenada62 = new Coordenada();
		Coordenada coordenada63 = new Coordenada();

		// Square 0, the start, is where fichaPlayer1 is placed in onLoadScene.
		coordenada0.setX(-200);
		coordenada0.setY(740);
		coordenadas.add(coordenada0);

		coordenada1.setX(-119);
		coordenada1.setY(650); // 1er hito
		coordenadas.add(coordenada1);

		// Squares 1 to 8 run left to right along y = 650.
		coordenada2.setX(-7);
		coordenada2.setY(650);
		coordenadas.add(coordenada2);

		coordenada3.setX(41);
		coordenada3.setY(650);
		coordenadas.add(coordenada3);

		coordenada4.setX(86);
		coordenada4.setY(650);
		coordenadas.add(coordenada4);

		coordenada5.setX(135);
		coordenada5.setY(650);
		coordenadas.add(coordenada5);

		coordenada6.setX(181);
		coordenada6.setY(650);
		coordenadas.add(coordenada6);

		coordenada7.setX(222);
		coordenada7.setY(650);
		coordenadas.add(coordenada7);

		coordenada8.setX(261);
		coordenada8.setY(650);
		coordenadas.add(coordenada8);

		// Squares 9 to 18 climb the right edge, x near 300, with y falling from 627 to 219.
		coordenada9.setX(305);
		coordenada9.setY(627);
		coordenadas.add(coordenada9);

		coordenada10.setX(305);
		coordenada10.setY(582);
		coordenadas.add(coordenada10);

		coordenada11.setX(305);
		coordenada11.setY(542);
		coordenadas.add(coordenada11);

		coordenada12.setX(299);
		coordenada12.setY(493);
		coordenadas.add(coordenada12);

		coordenada13.setX(299);
		coordenada13.setY(449);
		coordenadas.add(coordenada13);

		coordenada14.setX(299);
		coordenada14.setY(404);
		coordenadas.add(coordenada14);

		coordenada15.setX(299);
		coordenada15.setY(359);
		coordenadas.add(coordenada15);

		coordenada16.setX(299);
		coordenada16.setY(314);
		coordenadas.add(coordenada16);

		coordenada17.setX(299);
		coordenada17.setY(269);
		coordenadas.add(coordenada17);

		coordenada18.setX(299);
		coordenada18.setY(219);
		coordenadas.add(coordenada18);

		// Squares 19 to 28 run right to left along y = 150.
		coordenada19.setX(271);
		coordenada19.setY(150);
		coordenadas.add(coordenada19);

		coordenada20.setX(221);
		coordenada20.setY(150);
		coordenadas.add(coordenada20);

		coordenada21.setX(176);
		coordenada21.setY(150);
		coordenadas.add(coordenada21);

		coordenada22.setX(126);
		coordenada22.setY(150);
		coordenadas.add(coordenada22);

		coordenada23.setX(86);
		coordenada23.setY(150);
		coordenadas.add(coordenada23);

		coordenada24.setX(36);
		coordenada24.setY(150);
		coordenadas.add(coordenada24);

		coordenada25.setX(-14);
		coordenada25.setY(150);
		coordenadas.add(coordenada25);

		coordenada26.setX(-59);
		coordenada26.setY(150);
		coordenadas.add(coordenada26);

		coordenada27.setX(-107);
		coordenada27.setY(150);
		coordenadas.add(coordenada27);

		coordenada28.setX(-179);
		coordenada28.setY(150);
		coordenadas.add(coordenada28);

		// Squares 29 to 36 descend the left edge at x = -194.
		coordenada29.setX(-194);
		coordenada29.setY(220);
		coordenadas.add(coordenada29);

		coordenada30.setX(-194);
		coordenada30.setY(265);
		coordenadas.add(coordenada30);

		coordenada31.setX(-194);
		coordenada31.setY(310);
		coordenadas.add(coordenada31);

		coordenada32.setX(-194);
		coordenada32.setY(360);
		coordenadas.add(coordenada32);

		coordenada33.setX(-194);
		coordenada33.setY(405);
		coordenadas.add(coordenada33);

		coordenada34.setX(-194);
		coordenada34.setY(455);
		coordenadas.add(coordenada34);

		coordenada35.setX(-194);
		coordenada35.setY(500);
		coordenadas.add(coordenada35);

		coordenada36.setX(-194);
		coordenada36.setY(555);
		coordenadas.add(coordenada36);

		// Squares 37 to 44 run back to the right at about y = 569.
		coordenada37.setX(-137);
		coordenada37.setY(560);
		coordenadas.add(coordenada37);

		coordenada38.setX(-99);
		coordenada38.setY(569);
		coordenadas.add(coordenada38);

		coordenada39.setX(-54);
		coordenada39.setY(569);
		coordenadas.add(coordenada39);

		coordenada40.setX(-9);
		coordenada40.setY(569);
		coordenadas.add(coordenada40);

		coordenada41.setX(36);
		coordenada41.setY(569);
		coordenadas.add(coordenada41);

		coordenada42.setX(81);
		coordenada42.setY(569);
		coordenadas.add(coordenada42);

		coordenada43.setX(126);
		coordenada43.setY(569);
		coordenadas.add(coordenada43);

		coordenada44.setX(171);
		coordenada44.setY(569);
		coordenadas.add(coordenada44);

		// Squares 45 to 50 climb at x = 211.
		coordenada45.setX(211);
		coordenada45.setY(545);
		coordenadas.add(coordenada45);

		coordenada46.setX(211);
		coordenada46.setY(500);
		coordenadas.add(coordenada46);

		coordenada47.setX(211);
		coordenada47.setY(455);
		coordenadas.add(coordenada47);

		coordenada48.setX(211);
		coordenada48.setY(410);
		coordenadas.add(coordenada48);

		coordenada49.setX(211);
		coordenada49.setY(365);
		coordenadas.add(coordenada49);

		coordenada50.setX(211);
		coordenada50.setY(320);
		coordenadas.add(coordenada50);

		// Squares 51 to 56 run leftwards along y = 285.
		coordenada51.setX(181);
		coordenada51.setY(285);
		coordenadas.add(coordenada51);

		coordenada52.setX(136);
		coordenada52.setY(285);
		coordenadas.add(coordenada52);

		coordenada53.setX(91);
		coordenada53.setY(285);
		coordenadas.add(coordenada53);

		coordenada54.setX(41);
		coordenada54.setY(285);
		coordenadas.add(coordenada54);

		coordenada55.setX(-4);
		coordenada55.setY(285);
		coordenadas.add(coordenada55);

		coordenada56.setX(-49);
		coordenada56.setY(285);
		coordenadas.add(coordenada56);

		// Squares 57 to 60 descend at about x = -74, leading into the last squares.
		coordenada57.setX(-74);
		coordenada57.setY(310);
		coordenadas.add(coordenada57);

		coordenada58.setX(-74);
		coordenada58.setY(355);
		coordenadas.add(coordenada58);

		coordenada59.setX(-74);
		coordenada59.setY(400);
		coordenadas.add(coordenada59);

		coordenada60.setX(-84);
		coordenada60.setY(460);
		coordenadas.add(coordenada60);

		coordenada61.setX(-39);
		coordenada61.setY(470);
		coordenadas.add(coordenada61);

		coordenada62.setX(6);
		coordenada62.setY(475);
		coordenadas.add(coordenada62);

		// Square 63, the goal, where a move ends the game.
		coordenada63.setX(71);
		coordenada63.setY(455);
		coordenadas.add(coordenada63);

	}
	
	
	/**
	 * Mutable x/y pair for one square. coordenadas.get returns the stored instance, so setX or
	 * setY on a fetched entry changes the board table itself.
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

	// =============================================================================
	// GooglePlayGames codigo fuente
	// =============================================================================

	@Override
	public void onSignInFailed() {
		// Reports a failed sign-in with a short toast; the game stays playable.
		Toast.makeText(OcaActivity1Player.this, "onSignInFailed",
				Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onSignInSucceeded() {
		// Loads the saved totals, which arrive later in onStateLoaded, and shows the player's
		// display name in player 1's label, which holds up to 18 characters.
		loadFromCloud();
		this.textNamePlayer1.setText(getGamesClient().getCurrentPlayer().getDisplayName());
	}
	

	void loadFromCloud() {
		// Asynchronous; the result comes back through onStateLoaded because this activity is the
		// listener.
		getAppStateClient().loadState(this, OUR_STATE_KEY);
	}

	/**
	 * Takes byte 0 of the message as the other side's new square (sendMessage puts the position
	 * there), re-arms the die, slides that side's token and checks for a loss. The byte is signed,
	 * so squares 0 to 63 read back unchanged.
	 */
	@Override
	public void onRealTimeMessageReceived(RealTimeMessage message) {

		dado.setVisible(true);
		dado.animate(100);
		isAnimated = true;

		if (turno == 1) {

			// While the human has the turn, the received square belongs to player 2's token;
			// otherwise it moves player 1's token.
			int nuevaPosicionPlayer2 = message.getMessageData()[0];
			
			Log.d(TAG, "se recibe por mensaje nueva posicion para player2:"+nuevaPosicionPlayer2);

			// One-second slide from the currently stored square to the received one; the stored
			// position is updated only after the modifier is built.
			fichaPlayer2.registerEntityModifier(new MoveModifier(1, coordenadas
					.get(posicionPlayer2).x,
					coordenadas.get(nuevaPosicionPlayer2).x,
					coordenadas.get(posicionPlayer2).y,
					coordenadas.get(nuevaPosicionPlayer2).y, EaseLinear
							.getInstance()));

			textPosicionPlayer2.setText(getString(R.string.position)
					+ nuevaPosicionPlayer2);
			posicionPlayer2 = nuevaPosicionPlayer2;
			
			posicionOponente = nuevaPosicionPlayer2;

			/* Mensaje de finalización */
			if (posicionPlayer2 == 63) {
				Toast.makeText(OcaActivity1Player.this, getString(R.string.lost),
						Toast.LENGTH_LONG).show();
				finJuego = true;
				
				new BackGround().execute("PERDER");  

				dado.stopAnimation();
				incrementLosts();
				saveToCloud();
			}else{
				Toast.makeText(OcaActivity1Player.this, getString(R.string.yourturn),
						Toast.LENGTH_LONG).show();
			}

		} else {

			int nuevaPosicionPlayer1 = message.getMessageData()[0];
			Log.d(TAG, "se recibe por mensaje nueva posicion para player1:"+nuevaPosicionPlayer1);
			

			fichaPlayer1.registerEntityModifier(new MoveModifier(1, coordenadas
					.get(posicionPlayer1).x,
					coordenadas.get(nuevaPosicionPlayer1).x,
					coordenadas.get(posicionPlayer1).y,
					coordenadas.get(nuevaPosicionPlayer1).y, EaseLinear
							.getInstance()));

			textPosicionPlayer1.setText(getString(R.string.position)
					+ nuevaPosicionPlayer1);
			posicionPlayer1 = nuevaPosicionPlayer1;
			
			posicionOponente = nuevaPosicionPlayer1;

			/* Mensaje de finalización */
			if (posicionPlayer1 == 63) {
				Toast.makeText(OcaActivity1Player.this, getString(R.string.lost),
						Toast.LENGTH_LONG).show();
				finJuego = true;
				
				new BackGround().execute("PERDER");  

				dado.stopAnimation();
				incrementLosts();
				saveToCloud();
			}else{
				Toast.makeText(OcaActivity1Player.this, getString(R.string.yourturn),
						Toast.LENGTH_LONG).show();
			}
		}
		
		
		//Comprueba si el oponente está en una casilla con castigo
		calculaCastigoOponente(posicionOponente);

	}
	
	/**
	 * Maps the opponent's square to lost turns, inn 19 → 2, well 31 → 3, prison 52 → 5, maze 42 →
	 * 4, any other → 0, stores them, and returns whether the turn may pass. Example: 31 gives 3
	 * turns and returns false.
	 */
	public boolean calculaCastigoOponente(int casillaOponente){
		
		boolean retorno;
		
		
		if (casillaOponente == 19) {
			
			turnosCastigoOponente = 2;

		}
		else if (casillaOponente == 31) {
			
			turnosCastigoOponente = 3;

		}
		else if (casillaOponente == 52) {
			
			turnosCastigoOponente = 5;

		}
		else if (casillaOponente == 42) {
			
			turnosCastigoOponente = 4;

		}else{
			turnosCastigoOponente = 0;
		}
		
		
		if(turnosCastigoOponente > 0){
			
			//Te quedas en el turno
			retorno=false;
		}else{
			
			//Ok para cambiar de turno
			retorno=true;
		}
	
		
		Log.d(TAG, "casillaOponente:"+casillaOponente+" turnosCastigoOponente:"+turnosCastigoOponente+" debecambiaTurno "+retorno);
		
		return retorno;
		
	}
	

	// Builds the position message and records the win when the goal is reached
	private void sendMessage() {
		
		// Three-byte buffer; only byte 0 is replaced, with the mover's square, cast to a byte,
		// which holds 0 to 63 unchanged.
		byte[] mMsgBuf= {1,2,1};

		if (turno == 1) {
			mMsgBuf[0] = (byte) posicionPlayer1;
		}
		
		if (turno == 2) {
			mMsgBuf[0] = (byte) posicionPlayer2;
		}
		
		Log.d(TAG, "se envia mensaje "+mMsgBuf[0]);

		// Reaching the goal runs the win bookkeeping; the guard in incrementWins stops a second
		// count in the same game.
		if (mMsgBuf[0] == 63) {
			incrementWins();

			unlockAchievements();
			
			submitScore();


			saveToCloud();

		}
	}


	@Override
	public void onRealTimeMessageSent(int statusCode, int tokenId,
			String recipientParticipantId) {
		// Only logs the outcome; other status codes pass silently.
		if (statusCode == GamesClient.STATUS_OK) {
			Log.d(TAG, "Mensaje enviado correctamente");

		} else if (statusCode == GamesClient.STATUS_REAL_TIME_MESSAGE_SEND_FAILED) {
			Log.d(TAG,
					"Failed to send message to the peer participant for a real-time room.");

		} else if (statusCode == GamesClient.STATUS_REAL_TIME_ROOM_NOT_JOINED) {
			Log.d(TAG,
					"Failed to send message to the peer participant for a real-time room, since the user has not joined the room.");
		}

		
	}

	@Override
	public void onStateConflict(int stateKey, String resolvedVersion,
			byte[] localData, byte[] serverData) {
		
	}
	
	
	/**
	 * Marks the game as won for the achievements and adds one win at most once per activity. The
	 * byte counter wraps after 127 to -128.
	 */
	void incrementWins() {

		flagWin = true;
		
		if (flagIncrementedWins == false) {

			cloudData[0]++;
			// Stored as a decimal string, e.g. "5", which the network-error branches read back
			// with new Byte.
			prefs.setTotalWins(OcaActivity1Player.this, cloudData[0] + "");

			flagIncrementedWins = true;
		}
	}

	void incrementLosts() {

		// Adds one loss at most once per activity, so quitting after a counted loss adds nothing.
		if (flagIncrementedLosts == false) {

			cloudData[1]++;
			prefs.setTotalLosts(OcaActivity1Player.this, cloudData[1] + "");

			flagIncrementedLosts = true;
		}
	}

	void saveToCloud() {
		// Writes both counters under slot 0.
		getAppStateClient().updateState(OUR_STATE_KEY, cloudData);
	}

	/**
	 * Fills cloudData from the result: server bytes on success, local strings on network errors,
	 * zeros when the slot is new, and a reconnect when the client asks for one.
	 */
	@Override
	public void onStateLoaded(int statusCode, int stateKey, byte[] localData) {
		switch (statusCode) {
		case GamesClient.STATUS_OK:
			try {
				// Takes the server array as cloudData and mirrors it to Preferences; any exception
				// while reading it is ignored.
				this.cloudData = localData;
				prefs.setTotalWins(OcaActivity1Player.this, this.cloudData[0] + "");
				prefs.setTotalLosts(OcaActivity1Player.this, this.cloudData[1] + "");
			} catch (Exception e) {
				
				
			}
			
			break;

		case GamesClient.STATUS_CLIENT_RECONNECT_REQUIRED:
			Toast.makeText(OcaActivity1Player.this,"onStateLoaded STATUS_CLIENT_RECONNECT_REQUIRED:", Toast.LENGTH_LONG).show();
			// Reconnects the app-state client only.
			reconnectClients(GameHelper.CLIENT_APPSTATE);
			break;

		case GamesClient.STATUS_NETWORK_ERROR_STALE_DATA:
			//Error de red, coge datos locales
			try {
				// new Byte parses decimal text from -128 to 127; anything else throws, which sets
				// isError and leaves the counters as they were.
				this.cloudData[0] = new Byte(prefs.gettotalWins(this));
				this.cloudData[1] = new Byte(prefs.gettotalLosts(this));
			} catch (Exception e) {
				isError = true;
			}
			Toast.makeText(
					OcaActivity1Player.this,
					"Network Error. Retrieving Local Data : "
							+ "Wins" + cloudData[0] + " Losts:"
							+ cloudData[1] + " isError:" + isError,
					Toast.LENGTH_LONG).show();
			break;

		case GamesClient.STATUS_NETWORK_ERROR_NO_DATA:

			try {
				this.cloudData[0] = new Byte(prefs.gettotalWins(this));
				this.cloudData[1] = new Byte(prefs.gettotalLosts(this));
			} catch (Exception e) {
				isError = true;
			}
			Toast.makeText(
					OcaActivity1Player.this,
					"onStateLoaded STATUS_NETWORK_ERROR_NO_DATA: "
							+ "Wins" + cloudData[0] + " Losts:"
							+ cloudData[1] + " isError:" + isError,
					Toast.LENGTH_LONG).show();

			break;
		// The slot has never been written: both counters start from zero, locally and in
		// Preferences.
		case AppStateClient.STATUS_STATE_KEY_NOT_FOUND:
			// Inicializa datos
			cloudData[0] = 0;
			cloudData[1] = 0;
			prefs.setTotalWins(OcaActivity1Player.this, cloudData[0] + "");
			prefs.setTotalLosts(OcaActivity1Player.this, cloudData[1] + "");

			break;
		}

	}
	
	void submitScore() {
		// Submits the total win count parsed from Preferences; incrementWins has already stored
		// the new total, so the current win is included. Non-numeric text makes new Long throw.
		getGamesClient().submitScore("YOUR_LEADERBOARD_ID",
				new Long( prefs.gettotalWins(this)) );
	}

	/**
	 * The threshold tests use >= at 1 and 10 wins, so those achievements are requested after every
	 * such win. The other count tests need the exact value: 100 wins, or wins plus losses equal to
	 * 20 or 100.
	 */
	void unlockAchievements() {
		// Victorias
		// Logros
		if (cloudData[0] >= 1) {
			getGamesClient().unlockAchievement(
					"YOUR_ACHIEVEMENT_ID_1");
		}

		if (cloudData[0] >= 10) {
			getGamesClient().unlockAchievement(
					"YOUR_ACHIEVEMENT_ID_2");
		}

		if (cloudData[0] == 100) {
			getGamesClient().unlockAchievement(
					"YOUR_ACHIEVEMENT_ID_3");
		}

		if (cloudData[0] == 1000) {
			getGamesClient().unlockAchievement(
					"YOUR_ACHIEVEMENT_ID_4");
		}

		
		// Winning after hitting the skull square in the same game.
		if (flagWin == true && flagCalavera == true) {
			
			getGamesClient().unlockAchievement(
					"YOUR_ACHIEVEMENT_ID_5");
		}

		if ((cloudData[0] + cloudData[1]) == 20) {
			getGamesClient().unlockAchievement(
					"YOUR_ACHIEVEMENT_ID_6");
		}

		if ((cloudData[0] + cloudData[1]) == 100) {
			getGamesClient().unlockAchievement(
					"YOUR_ACHIEVEMENT_ID_7");
		}

		// A game won without any roll overshooting 63.
		if(flagCleanVictory == true){
			getGamesClient().unlockAchievement(
					"YOUR_ACHIEVEMENT_ID_8");
		}
		
		// At most 10 turn hand-overs to the computer in this game.
		if (contadorTurnosPlayer <= 10) {
			
			getGamesClient().unlockAchievement(
					"YOUR_ACHIEVEMENT_ID_9");
		}

	}



	/**
	 * Dispatches menu clicks by item ID; any other ID returns false.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
			
		
		switch (pMenuItem.getID()) {
		
		case MENU_RESET:
			// Closes the menu and returns to the board.
			this.scene.clearChildScene();
			return true;

		case MENU_QUIT:
			// Quitting counts as a loss, which is then saved to the cloud before the activity
			// closes.
			incrementLosts();
			saveToCloud();
			finish();
			return true;
			
		default:
			return false;
		}
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		
		
		// The menu key toggles the menu: back() leaves it if it is open, otherwise it opens.
		if (pKeyCode == KeyEvent.KEYCODE_MENU
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			
			
			
			if (this.scene
					.hasChildScene()) {
				
				this.mMenuScene.back();
			} else {

				// The board keeps drawing (modal draw off) but its updates and touches stop (modal
				// update and touch on) while the menu is shown.
				this.scene.setChildScene(this.mMenuScene,
						false, true, true);
			}
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	@Override
	public void onBackPressed(){
		// Opens the menu instead of closing the activity; leaving goes through the menu's exit
		// item.
		scene.setChildScene(mMenuScene,false, true, true);
	}
	
	
	/**
	 * Builds a two-item text menu, return and exit, in returnFont, with this activity as click
	 * listener.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// Colours: blue (0, 0, 1) while selected, red (1, 0, 0) otherwise.
		final IMenuItem resetMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_RESET, this.returnFont, getString(R.string.back)), 
				0f, 0f, 1f, 1f, 0f, 0f);
		// Standard alpha blending, so transparent parts of the glyphs let the board show through.
		resetMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		menuScene.addMenuItem(resetMenuItem);

		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_QUIT,
						this.returnFont, getString(R.string.exit)), 
						0f, 0f, 1f, 1f, 0f, 0f);
		quitMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);

		// Lays out the items and sets up their animations; it runs after all items are added.
		menuScene.buildAnimations();

		// No menu backdrop, so the board stays visible behind the items.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);
		
		return menuScene;
	}
	
	/**
	 * Worker task named by its first parameter, matched without case: it waits, plays a square's
	 * sprite effect, applies that square's bonus move, or ends the game. The checks are separate
	 * ifs, and every task ends with the computer check before returning operation.
	 */
	private class BackGround extends AsyncTask<String, Void, String> {

		
		boolean result = false;
		String operation = "";
	    
	    @Override  
	    protected String doInBackground(String... params) {
	    	
	        // A plain 2-second pause.
	        if(params[0].equalsIgnoreCase("ESPERAGHOST")){
	        	espera(2000);
	        	return "";
	        }
	       
	       // Waits in 200 ms steps until the move is marked finished, then either passes the turn
	       // or re-arms the die for the human's extra roll.
	       if(params[0].equalsIgnoreCase("CAMBIATURNO")){
		       	

		       	while(turnoFinalizado == false){
		       		espera(200);

	       		}
		       		
		       		if(repiteTurno == false){
		       			dado.stopAnimation();
		       			cambiaTurno();
		       		}else
		       		{
		             	dado.animate(100);
		       		 	isAnimated=true;
		       		}

	        }
	       // After a 2-second pause and the banner effect (about 1.84 s), closes this activity and
	       // opens VictoryActivity.
	       if(params[0].equalsIgnoreCase("WIN")){
	    	   espera(2000);

	    	   SpriteEffect(spriteWin);
	   
	    	   
	    	   finish();		
	    	   startActivity(new Intent(OcaActivity1Player.this, 
	    			                           VictoryActivity.class));
	        }
	       
	       // Same sequence as WIN, but with the lose banner and DerrotaActivity.
	       if(params[0].equalsIgnoreCase("PERDER")){
	    	   espera(2000);

	    	   SpriteEffect(spritePerder);
	   
	    	   
	    	   finish();		
	    	   startActivity(new Intent(OcaActivity1Player.this, 
	    			                           DerrotaActivity.class));
	    	   
	        }
	       
	       // Goose square 5: after the effect, the token is still on the goose square, so the
	       // bonus read from it is 4, and 5 + 4 = 9.
	       if(params[0].equalsIgnoreCase("DEOCAAOCA")){

	    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca);
				
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA9")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca9);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA14")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca14);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA18")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca18);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA23")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca23);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA27")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca27);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA32")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca32);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA36")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca36);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA41")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca41);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA45")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca45);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA50")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca50);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       if(params[0].equalsIgnoreCase("DEOCAAOCA54")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca54);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}
	       
	       // The last goose: 59 + 4 = 63, so moverFichaAsync ends the game with a win.
	       if(params[0].equalsIgnoreCase("DEOCAAOCA59")){

		    	  
				espera(2000);

				SpriteEffect(spritedeocaaoca59);
				
				int bonus = calculateBonusOca();
								
				moverFichaAsync(bonus);

			}

	       
	       
	       // Bridge at 6: the bonus of +6 takes the token to 12.
	       if(params[0].equalsIgnoreCase("DEPUENTEAPUENTE")){

		    	  
				espera(2000);

				SpriteEffect(spritePuente);
				
				int bonus = calculateBonusPuente();
				
				moverFichaAsync(bonus);
				
			}
	       
	       // Bridge at 12: the bonus of -6 takes the token back to 6.
	       if(params[0].equalsIgnoreCase("DEPUENTEAPUENTE12")){

		    	  
				espera(2000);

				SpriteEffect(spritePuente12);
				
				int bonus = calculateBonusPuente();
				
				moverFichaAsync(bonus);
				
				}
	       
	       // Dice at 26: +27 takes the token to 53.
	       if(params[0].equalsIgnoreCase("DEDADOSADADOS")){

		    	  
				espera(2000);

				SpriteEffect(spriteDados);
				
				int bonus = calculateBonusDados();
				
				moverFichaAsync(bonus);

			}
	       
	       // Dice at 53: -27 takes the token back to 26.
	       if(params[0].equalsIgnoreCase("DEDADOSADADOS53")){

		    	  
				espera(2000);

				SpriteEffect(spriteDados53);
				
				int bonus = calculateBonusDados();
				
				moverFichaAsync(bonus);

			}
	       
	       // Penalty squares only play their effect here; moverFicha has already set the lost
	       // turns.
	       if(params[0].equalsIgnoreCase("POSADA")){
				
			    espera(2000);

				SpriteEffect(spritePosada);
				
				
	        }
	       
	       if(params[0].equalsIgnoreCase("POZO")){
				
			    espera(2000);

			    SpriteEffect(spritePozo);
			   
			   
	        }
	       
	       if(params[0].equalsIgnoreCase("LABERINTO")){
				
			    espera(2000);

			    SpriteEffect(spriteLaberinto);
			   
			   
	        }
	       
	       if(params[0].equalsIgnoreCase("PRISION")){
				
			    espera(2000);

			    SpriteEffect(spritePrision);
			   
			   
	        }
	       
	       if(params[0].equalsIgnoreCase("CALAVERA")){
				
	    	    // Recorded for the win-after-skull achievement, and kept for the rest of this
	    	    // activity.
	    	    flagCalavera = true;
			   
			    espera(2000);

			    SpriteEffect(spriteCalavera);
			    
			    // Vuelta a la casilla de salida
			    moverFichaAsync(-58);
			   
			   
	        }
	       
	      //IA para el Player 2 (computer). Tiene el turno ya 
	        
	        if(turno == 2 && repiteTurnoComputer){
	        	// The computer's extra move: after 3 s it rolls 1 to 5 and plays on this worker
	        	// thread.
	        	espera(3000);
	        	Random r = new Random();
				int jugadaAutomática = r.nextInt(5) + 1;
				moverFichaComputer(jugadaAutomática);
	        }
	       
	       	
	        	
	       return operation;
	    }  
	  
	    @Override  
	    protected void onPostExecute(String result2) {  
	    	// Runs on the main thread after doInBackground returns; it hides the first goose and
	    	// bridge sprites, while SpriteEffect hides the others itself.
	    	System.out.println("--------Entra en onPostExecute result2=" + result2 + " operation=" + operation);
	    	spritedeocaaoca.setVisible(false);
	    	spritePuente.setVisible(false);

        }
	    
	    /**
	     * Bonus for the mover's current goose square, alternating 4 and 5 so each goose reaches
	     * the next one; any other square gives 0.
	     */
	    private int calculateBonusOca() {
	    	int bonus=0;
	    	int posicion=0;
	    	
			if (turno == 1) {
				posicion = posicionPlayer1;

			}

			if (turno == 2) {
				posicion = posicionPlayer2;

			}
	    	
			if (posicion == 5 ) {
				bonus=4;
					
			}
			if(posicion == 9){
				bonus=5;

				
			}
			if(posicion == 14){
				
				bonus=4;
			}
			if(posicion == 18){
				bonus=5;
			}
			if(posicion == 23){
				bonus=4;
			}
			if(posicion == 27){
				bonus=5;
			}
			if(posicion == 32){
				bonus=4;
			}
			if(posicion == 36){
				bonus=5;
			}
			if(posicion == 41){
				bonus=4;
			}
			if(posicion == 45){
				bonus=5;
			}
			if(posicion == 50){
				bonus=4;
			}
			if(posicion == 54){
				bonus=5;
			}
			if(posicion == 59){
				bonus=4;
			}

			return bonus;
	    }
	    
	    
	    /**
	     * Bridge bonus for the mover's square: +6 from 6, -6 from 12, 0 elsewhere.
	     */
	    private int calculateBonusPuente() {
	    	int bonus=0;
	    	int posicion=0;
	    	
			if (turno == 1) {
				posicion = posicionPlayer1;

			}

			if (turno == 2) {
				posicion = posicionPlayer2;

			}
	    	
	    	
			if (posicion == 6  ) {
				bonus = 6;
			}

			if (posicion == 12) {
				bonus = -6 ;
			}
			
			return bonus;
	    }
	    
	    /**
	     * Dice bonus for the mover's square: +27 from 26, -27 from 53, 0 elsewhere.
	     */
	    private int calculateBonusDados() {
	    	int bonus=0;
	    	int posicion=0;
	    	
	    	if (turno == 1) {
				posicion = posicionPlayer1;

			}

			if (turno == 2) {
				posicion = posicionPlayer2;

			}

	    	
			if (posicion == 26  ) {
				bonus = 27;
			}
			
			if (posicion == 53  ) {
				bonus = -27;
			}
			
			return bonus;
	    }
	    
	    /**
	     * Moves the token for the current turno by a bonus offset, with no bounce, waits out the
	     * 2-second slide, marks the move finished and ends the game if either token is on 63. The
	     * bonus tables keep the result within 0 to 63.
	     */
	    private void moverFichaAsync(int jugada) {

			Coordenada coordenadaAnterior;
			coordenadaAnterior = new Coordenada();
			
			float animationTime = 2;

			// Player1
			if (turno == 1) {
				coordenadaAnterior = coordenadas.get(posicionPlayer1);
				posicionPlayer1 = posicionPlayer1 + jugada;

			}

			// Player2
			if (turno == 2) {
				// Same start handling as the other moves: at square 0 the stored entry's x becomes
				// -100.
				coordenadaAnterior = coordenadas.get(posicionPlayer2);

				// Para iniciar
				if (posicionPlayer2 == 0)
					coordenadaAnterior.setX(-100);

				posicionPlayer2 = posicionPlayer2 + jugada;

			}

			if (turno == 1) {
				coordenadaActualPlayer1 = coordenadas.get(posicionPlayer1);
			} else if (turno == 2) {
				coordenadaActualPlayer2 = coordenadas.get(posicionPlayer2);
			}

			

			if (turno == 1) {
				fichaPlayer1.registerEntityModifier(new MoveModifier(
						animationTime, coordenadaAnterior.getX(),
						coordenadaActualPlayer1.getX(), coordenadaAnterior
								.getY(), coordenadaActualPlayer1.getY(),
						EaseLinear.getInstance()));

				textPosicionPlayer1.setText(getString(R.string.position)
						+ posicionPlayer1);

				

			} else if (turno == 2) {
				fichaPlayer2.registerEntityModifier(new MoveModifier(
						animationTime, coordenadaAnterior.getX(),
						coordenadaActualPlayer2.getX(), coordenadaAnterior
								.getY(), coordenadaActualPlayer2.getY(),
						EaseLinear.getInstance()));

				textPosicionPlayer2.setText(getString(R.string.position)
						+ posicionPlayer2);

			}

			// Waits as long as the slide so the next task starts after the token has arrived.
			espera(2000);

			turnoFinalizado = true;

			/* Mensaje de finalización */
			if (posicionPlayer1 == 63 || posicionPlayer2 == 63) {
				
				new BackGround().execute("WIN");  
				

				finJuego = true;
				dado.stopAnimation();

				sendMessage();
				
			}

			

		}
	    
	    
	    /**
	     * Shows the sprite and pulses it from 0.5 up to 1.5 and back down to 0.1, 75 ms a step.
	     * With 22 timed steps and a final 190 ms wait it blocks for about 22 × 75 + 190 = 1840 ms;
	     * the sprite stays visible if the game has ended.
	     */
	    private void SpriteEffect(Sprite s){
	    	
	    	s.setVisible(true);
			s.setScale(0.5f);
			espera(75);
			s.setScale(0.6f);
			espera(75);
			s.setScale(0.7f);
			espera(75);
			s.setScale(0.8f);
			espera(75);
			s.setScale(0.9f);
			espera(75);
			s.setScale(1.0f);
			espera(75);
			s.setScale(1.1f);
			espera(75);
			s.setScale(1.2f);
			espera(75);
			s.setScale(1.3f);
			espera(75);
			s.setScale(1.4f);
			espera(75);
			s.setScale(1.5f);
			espera(75);
			
			
			s.setScale(1.4f);
			espera(75);
			s.setScale(1.3f);
			espera(75);
			s.setScale(1.2f);
			espera(75);
			s.setScale(1.0f);
			espera(75);
			s.setScale(0.9f);
			espera(75);
			s.setScale(0.8f);
			espera(75);
			s.setScale(0.7f);
			espera(75);
			s.setScale(0.6f);
			espera(75);
			s.setScale(0.5f);
			espera(75);
			s.setScale(0.3f);
			espera(75);
			s.setScale(0.2f);
			espera(75);
			s.setScale(0.1f);

			if (finJuego == false)
				s.setVisible(false);

			espera(190);
	    }
	    
	    /**
	     * Passes the turn after a human move: counts the turn change, clears the info line,
	     * consumes one of the computer's lost turns, then lets the computer move or gives the
	     * human another roll.
	     */
	    private void cambiaTurno(){
	    	
	    	contadorTurnosPlayer++;
       		// The info line of the side just played is cleared only while the other side has no
       		// penalty running.
       		if (turno == 1  && turnosCastigoPlayer2==0) {

				textInfoPlayer1.setText("");

			} else if (turno == 2 && turnosCastigoPlayer1==0) {

				
				textInfoPlayer2.setText("");

			}

       		decrementaCastigos();

       		// Computer free: it moves after 3.5 s. Otherwise the human rolls again. Example:
       		// computer on the inn with 2 → the first turn change leaves 1 and re-arms the die, the
       		// second reaches 0 and the computer moves.
       		if (turnosCastigoPlayer2 == 0) {

				dado.stopAnimation();
				isAnimated = false;
				espera(3500);
				Random r = new Random();
				int jugadaAutomática = r.nextInt(5) + 1;
				moverFichaComputer(jugadaAutomática);

			}else{
				dado.animate(100);
				isAnimated = true;
			
			}
	    }
	    
	    /**
	     * Lowers the computer's lost turns by one, never below zero.
	     */
	    private void decrementaCastigos(){
       		
	    	if (turnosCastigoPlayer2 > 0) {
				turnosCastigoPlayer2--;

			}

	    }
}
}
