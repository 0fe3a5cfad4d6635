/*
 * The player character. Its position is in tile units, and four arrow-key flags are set by
 * keyPressed and keyReleased. Each move tick turns the flags into velocity scaled by
 * characterspeed, which Board sets from the ground type. It also picks an animation frame, adds
 * terrain particles and wraps around the screen edges. Lives are counted in extralifes, with an
 * immunity window after each counted hit; isDead turns true below zero. draw blinks the sprite
 * during immunity, draws and prunes particles, and shows one icon per remaining life.
 */
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public class Character implements Commons {

	private double x;
	private double y;
	
	private double speedY;
	private double speedX;
	
	/**
	 * This is in tiles per tick, and move also compares it with the Groundblock speed constants to
	 * pick the particle effect. Those constants must differ from each other, or several effects
	 * would fire at once.
	 */
	private double characterspeed;
	/**
	 * Starts at 5, and isDead is true only below zero, so the sixth counted hit ends the game.
	 */
	private int extralifes;
	
	/**
	 * loseLife needs the timer above 50, so at least 51 ticks pass between counted hits. The timer
	 * starts at 0, so the first 50 ticks of a game are immune as well.
	 */
	private static final int IMORTAL_TIME = 50;
	private int imortaltimer;

	private int imagewidth;
	private int imageheight;

	private boolean upKey;
	private boolean downKey;
	private boolean leftKey;
	private boolean rightKey;

	// character images
	private Image playerimage_stop;

	// animation frames
	private Image playerimage_left_1;
	private Image playerimage_right_1;
	private Image playerimage_upp_1;
	private Image playerimage_down_1;

	private Image playerimage_left_2;
	private Image playerimage_right_2;
	private Image playerimage_upp_2;
	private Image playerimage_down_2;

	private Image lifeimage;

	private ArrayList<Particle> particles;

	/**
	 * Once running, the counter cycles through 1 to 9 at the start of each move. Values 1 to 3
	 * show frame 1 and values 4 to 9 show frame 2.
	 */
	public static final int CHARACTER_ANIMATIONSPEED = 8;
	private int animationcounter;

	private Image image;

	public Character() {

		// klassen vars
		characterspeed = Groundblock.SPEED_DIRT;

		upKey = false;
		downKey = false;
		leftKey = false;
		rightKey = false;

		extralifes = START_LIVES;
		imortaltimer = 0;

		imagewidth = 32;
		imageheight = 32;
		animationcounter = 0;
		// player sprite;
		Image spriteSheet = new ImageIcon(Character.class.getResource(SPRITE_PATH)).getImage();
		
		playerimage_stop = SpriteSplitter.getSprite(imagewidth, imageheight, 6, 4, 0, spriteSheet);
		
		playerimage_left_1 = SpriteSplitter.getSprite(imagewidth, imageheight, 6, 1, 0, spriteSheet);
		playerimage_right_1 = SpriteSplitter.getSprite(imagewidth, imageheight, 6, 2, 0, spriteSheet);
		playerimage_upp_1 = SpriteSplitter.getSprite(imagewidth, imageheight, 6, 3, 0, spriteSheet);
		playerimage_down_1 = SpriteSplitter.getSprite(imagewidth, imageheight, 6, 0, 0, spriteSheet);

		playerimage_left_2 = SpriteSplitter.getSprite(imagewidth, imageheight, 7, 1, 0, spriteSheet);
		playerimage_right_2 = SpriteSplitter.getSprite(imagewidth, imageheight, 7, 2, 0, spriteSheet);
		playerimage_upp_2 = SpriteSplitter.getSprite(imagewidth, imageheight, 7, 3, 0, spriteSheet);
		playerimage_down_2 = SpriteSplitter.getSprite(imagewidth, imageheight, 7, 0, 0, spriteSheet);

		image = playerimage_stop;
		lifeimage = SpriteSplitter.getSprite(imagewidth, imageheight, 10, 4, 0, spriteSheet);

		// Starts at the screen centre in tiles; the division is integer, so WIDTH 60 gives x = 30.
		x = WIDTH / 2;
		y = HEIGHT / 2;

		particles = new ArrayList<Particle>();
		particles.clear();
	}

	public void move() {
		
		// The vertical keys are handled before the horizontal ones, so when moving diagonally the
		// sideways frame wins. Up beats down, and left beats right, when both are held.
		if (upKey) {
			speedY = characterspeed * -1;
			if (animationcounter < CHARACTER_ANIMATIONSPEED / 2) {
				image = playerimage_upp_1;
			} else {
				image = playerimage_upp_2;
			}
		} else if (downKey) {
			speedY = characterspeed;
			if (animationcounter < CHARACTER_ANIMATIONSPEED / 2) {
				image = playerimage_down_1;
			} else {
				image = playerimage_down_2;
			}

		} else {
			speedY = 0;
		}

		if (leftKey) {
			speedX = characterspeed * -1;
			if (animationcounter < CHARACTER_ANIMATIONSPEED / 2) {
				image = playerimage_left_1;
			} else {
				image = playerimage_left_2;
			}
		} else if (rightKey) {
			speedX = characterspeed;
			if (animationcounter < CHARACTER_ANIMATIONSPEED / 2) {
				image = playerimage_right_1;
			} else {
				image = playerimage_right_2;
			}
		} else {
			speedX = 0;
		}

		if (speedX == 0 && speedY == 0) {
			image = playerimage_stop;

			// The counter is reset only when not immune. Reset every tick during immunity, it
			// would stay at 1, and draw, which shows the sprite only above 4, would keep the
			// character hidden while it stands still.
			if(imortaltimer > IMORTAL_TIME){
				animationcounter = 0;
			}
		} else {
			
			// water
			if(characterspeed == Groundblock.SPEED_WATER) {
				// Water adds two particles per moving tick, the first at any angle and the second
				// with an angle from 0 to PI.
				double startAngle = Math.random() * 2 * Math.PI;
				double startSpeed = Math.random() * 0.06;
				particles.add(new WaterParticle(x, y, startSpeed, startAngle));
				startAngle = Math.random() * Math.PI;
				startSpeed = Math.random() * 0.08;
				particles.add(new WaterParticle(x, y, startSpeed, startAngle));
			} 
			
			// dirt
			if(characterspeed == Groundblock.SPEED_DIRT) {
				double startAngle;
				double startSpeed;
				for(int i = 0; i < 2; i++) {
					startAngle = Math.random() * Math.PI;
					startSpeed = Math.random() * 0.07;
					particles.add(new DirtParticle(x, y + 0.5, startSpeed, startAngle));
				}
			} 
			
			// sand
			if(characterspeed == Groundblock.SPEED_SAND) {
				double startAngle;
				double startSpeed;
				for(int i = 0; i < 2; i++) {
					startAngle = Math.random() * Math.PI;
					startSpeed = Math.random() * 0.07;
					particles.add(new SandParticle(x, y + 0.5, startSpeed, startAngle));
				}
			}
		}
		
		// lava
		if(characterspeed == Groundblock.SPEED_LAVA) {
			double startAngle;
			double startSpeed;
			for(int i = 0; i < 15; i++) {
				startAngle = Math.random() * 2 * Math.PI;
				startSpeed = Math.random() * 0.2;
				particles.add(new LavaParticle(x, y, startSpeed, startAngle));
			}
			loseLife();
		}

		x += speedX;
		y += speedY;

		// wrap around the screen edges
		if (x < 0) {
			// Wrapping jumps to the opposite edge: x = -0.1 becomes WIDTH, and anything past WIDTH
			// becomes 0.
			x = WIDTH;
		}
		if (x > WIDTH) {
			x = 0;
		}
		if (y < 0) {
			y = HEIGHT;
		}
		if (y > HEIGHT) {
			y = 0;
		}

		if (animationcounter > CHARACTER_ANIMATIONSPEED) {
			animationcounter = 0;
		}
		
		imortaltimer++;
		animationcounter++;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public Image getImage() {
		return image;
	}

	public int getImageWidth() {
		return imagewidth;
	}

	public int getImageheight() {
		return imageheight;
	}
	
	/**
	 * The full 32-by-32 box is centred on the drawn position: x = 10 spans pixels 304 to 336.
	 */
	public Rectangle getBounds() {
		return new Rectangle((int) ((x * imagewidth) - imagewidth / 2),
				(int) ((y * imageheight) - imageheight / 2), imagewidth,
				imageheight);
	}
	
	public int getLives(){
		return extralifes;
	}
	
	/**
	 * Hits during immunity are ignored and do not restart the timer.
	 */
	public void loseLife(){
		if(imortaltimer > IMORTAL_TIME){
			extralifes--;
			imortaltimer = 0;
		}	
	}
	
	public void addLife(){
		extralifes++;
	}

	public boolean isDead(){
		if(extralifes < 0){
			return true;
		}
		return false;
	}
	
	public void keyPressed(int key){
		if (key == KeyEvent.VK_LEFT) {
			leftKey = true;
		}

		if (key == KeyEvent.VK_RIGHT) {
			rightKey = true;
		}

		if (key == KeyEvent.VK_UP) {
			upKey = true;
		}

		if (key == KeyEvent.VK_DOWN) {
			downKey = true;
		}

	}
	
	public void keyReleased(int key){
		
		
		if (key == KeyEvent.VK_LEFT) {
			leftKey = false;
		}

		if (key == KeyEvent.VK_RIGHT) {
			rightKey = false;
		}

		if (key == KeyEvent.VK_UP) {
			upKey = false;
		}

		if (key == KeyEvent.VK_DOWN) {
			downKey = false;
		}
		
	}
	
	public void setSpeed(double speed){
		characterspeed = speed;
	}
	
	public void draw(Graphics2D g2d){
		
		// During immunity the sprite is drawn only while the counter is above 4, and otherwise a
		// null image is passed, which makes it blink.
		if(imortaltimer < IMORTAL_TIME){
			if(animationcounter > CHARACTER_ANIMATIONSPEED/2){
				g2d.drawImage(image, (int) (x * 32.0 - imagewidth / 2),
						(int) (y * 32.0 - imageheight / 2), null);
			} else {
				g2d.drawImage(null, (int) (x * 32.0 - imagewidth / 2),
						(int) (y * 32.0 - imageheight / 2), null);
			}
		} else {
			g2d.drawImage(image, (int) (x * 32.0 - imagewidth / 2),
					(int) (y * 32.0 - imageheight / 2), null);
		}
		
		Particle temp;
		for (int i = 0; i < particles.size(); i++) {
			temp = particles.get(i);
			temp.draw(g2d);
			
			// A particle is drawn once more in the tick it stops existing, then removed. Its
			// lifetime advances only through paint calls.
			if(!temp.exist()){
				particles.remove(i);
			}
		}

		// One icon per remaining extra life, 24 pixels apart from x = 140: three lives give icons
		// at 140, 164 and 188. A negative count draws none.
		for (int i = 0; i < getLives(); i++) {
			g2d.drawImage(lifeimage, 140 + i * 24, 14, null);
		}
	}
	

}
