package __f.__s.__z.__t.__z;

import com.darkmagician6.eventapi.EventTarget;

import client.core.Setting;
import client.api.events.StateEvent;
import client.api.events.MovementEvent;
import app.core.format.ChatFormat;
import app.core.chat.ChatPrinter;
import client.core.util.MovementUtil;
import __f.__s.__t.PlayerUtil;
import mod.client.utils.Timer;
import client.main.module.Category;
import client.main.module.Module;
import game.core.block.Block;
import game.core.block.AirBlock;
import game.core.block.LevelledBlock;
import game.core.block.material.Material;
import game.core.client.Game;
import game.core.util.BoundingBox;
import game.core.util.MathHelper;
import game.core.util.Vec3;

import java.util.ArrayList;
import java.util.Arrays;

public class JesusMode extends Module
{
    Timer timer;
	int stage;
	int aacActive;
    
    private Setting<String> modes;
    
    public JesusMode() {
        super("Jesus", Category.MOVEMENT);
        this.timer = new Timer();
        this.modes = new Setting<String>("Jesus", "Mode", 0);
        this.modes.options.add("Dolphin");
        this.displaySetting = modes;
    }
    
    @Override
    public void onEnable() {
        this.stage = 0;
        this.aacActive = 0;
    }
    
    @EventTarget
    public void onUpdate(MovementEvent event) {
    	
    	if (!Game.premium){
    		ChatPrinter.print("请购买Power付费版! Jesus为付费功能!!", ChatFormat.Level.WARNING);
            setEnabled(false);
            return;
    	}
    	boolean onLowFluid=isOnLowFluid();
    	if(Game.player.isOnGround() && !Game.player.isInLiquid() && onLowFluid && !modes.isSelected("AAC")){
    		Game.player.motionY=0.09;
    	}
    	if(modes.isSelected("Dolphin")){
    		setSuffix("Dolphin");
           if(Game.player.isCollidedHorizontally()&&!Game.player.isOnGround()&&onLowFluid){
                this.stage = 1;
                this.timer.reset();
           }
           if(stage > 0 && !timer.hasElapsed(2500.0F)) {
                if((!Game.player.sprinting || MovementUtil.isMovingFaster(0.001))&& !Game.player.isInLiquid()) {
                }else {
                    this.stage = -1;
                }
                Game.player.motionX *= 0.0;
                Game.player.motionZ *= 0.0;
                if (!PlayerUtil.isMovingForward()){
                	if(!Game.player.isOnGround()) {
                		MovementUtil.setSpeed(0.25 + MovementUtil.getSpeed() * 0.05 );
                    }
                };
                
                double motion=this.getMotion(stage);
                if(motion!=-999){
                	Game.player.motionY = motion;
                }
                stage++;
           }
    	}
    	if(modes.isSelected("AAC")){
    		setSuffix("AAC");
    		if(Game.player.isOnGround() && isLiquidAround(-1)){
    			if(this.aacActive == 1){
    				this.stage++;
    				double offsetY=-0.021D;
    				if(this.stage>=2){
    					if(this.stage==2){
    						offsetY=-0.004D;
    					}else{
    						this.stage=0;
    						offsetY=0.025D;
    					}
    				}
                	Game.player.motionX *= 1.17;
                	Game.player.motionZ *= 1.17;
    				Game.player.motionY=0;
    				double x=Game.player.posX;
    				double z=Game.player.posZ;
    				double y=Game.player.posY;
    				if(mc.currentScreen == null){
    				Game.player.setPosition(x, y + offsetY, z);}
    			}
    			this.aacActive = 1;
    		}else{
    			this.aacActive = 0;
    		}
    		
    	}

    }
    @EventTarget
    public void onCollision(StateEvent event) {
        int minY=16;
        if (modes.isSelected("AAC")){
        	return;
        }
       if ((event.getPos().getY() + 0.9) < Game.player.getBoundingBox().minY) {
           if(Game.world.getBlockState(event.getPos()).getProperties().get(LevelledBlock.LEVEL) instanceof Integer){
        	   minY=(Integer)Game.world.getBlockState(event.getPos()).getProperties().get(LevelledBlock.LEVEL);
           }
           if(minY<=4){
        	   event.setBoundingBox(new BoundingBox(event.getPos().getX(), event.getPos().getY(),
                   event.getPos().getZ(), event.getPos().getX() + 1, event.getPos().getY() +(modes.isSelected("Basic")? 1.0 :0.999), event.getPos().getZ() + 1));
               event.setHandled(isSafeToFall());
           }
           
       }
    }
    /**
     * Checks if the blocks directly below the player's bounding box are liquid
     * @return If there is liquid and no other non-air block directly below the player
     */
    public static boolean isOverWater() {
        if (Game.player == null) return false;
        boolean found = false;
        int minY = (int) Game.player.getBoundingBox().offset(0, -0.01, 0).minY;

        for (int i1 = MathHelper.floor(Game.player.getBoundingBox().minX); i1 < MathHelper.floor(Game.player.getBoundingBox().maxX) + 1; ++i1) {
            for (int l1 = MathHelper.floor(Game.player.getBoundingBox().minZ); l1 < MathHelper.floor(Game.player.getBoundingBox().maxZ) + 1; ++l1) {
                Block block = Game.world.getBlockState(new Vec3(i1, minY, l1)).getBlock();
                if (block != null && block.getMaterial() != Material.AIR) {
                    if (!(block instanceof LevelledBlock)) {
                        return false;
                    }
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * Checks if there is any solid block directly below the player in a given offset
     * @param offset The offset in which the block is below the player
     * @return If there is any solid block below the player
     */
    public static boolean isSolidBelow(double offset) {
        boolean result = false;
        if (Game.world.getBlockState(new Vec3(Game.player.posX, Game.player.posY - offset, Game.player.posZ)).getBlock().getMaterial().isSolid()) result = true;
        return result;
    }

    /**
     * Checks if every block a given y offset below the player is liquid or air
     * @param offset The offset in which the blocks are below the player
     * @return If only liquid or air is found at the given y offset below the player
     */
    public static boolean isLiquidAround(double offset){

        for(double x = Game.player.getBoundingBox().minX; x < Game.player.getBoundingBox().maxX; x += 0.01F){
            for(double z = Game.player.getBoundingBox().minZ; z < Game.player.getBoundingBox().maxZ; z += 0.01F){
                Block block = Game.world.getBlockState(new Vec3(x,Game.player.posY - offset, z)).getBlock();
                if(!(block instanceof LevelledBlock) && !(block instanceof AirBlock)) return false;
            }
        }
        return true;
    }
    boolean isOnLowFluid(){
        double x=Game.player.posX;
        double y=Game.player.posY;
        double z=Game.player.posZ;
        ArrayList<Vec3> corners = new ArrayList<Vec3>(Arrays.asList(new Vec3(x + 0.3,y,z + 0.3), new Vec3(x - 0.3,y,z + 0.3),new Vec3(x + 0.3,y,z - 0.3),new Vec3(x - 0.3,y,z - 0.3)));
        for(Vec3 corner : corners){
            if(Game.world.getBlockState(corner).getBlock() instanceof LevelledBlock && Game.world.getBlockState(corner).getProperties().get(LevelledBlock.LEVEL) instanceof Integer && (Integer) Game.world.getBlockState(corner).getProperties().get(LevelledBlock.LEVEL) <=4) return true;
        }
        return false;
    }
    // Vertical motion for the given dolphin jump stage, or -999 when the stage is out of range
    public double getMotion(double value) {
		value -= 1;
		double[] motions = {
				0.5, 
				0.484, 
				0.468, 
				0.436, 
				0.404,
				0.372,
				0.34,
				0.308,
				0.276,
				0.244,
				0.212,
				0.18,
				0.166,
				0.166,
				0.156,
				0.123,
				0.135,
				0.111,
				0.086,
				0.098,
				0.073,
				0.048,
				0.060,
				0.036,
				0.0106,
				0.015,
				0.004,
				0.004,
				0.004,
				0.004,
				-0.013,
				-0.045,
				-0.077,
				-0.109,
				
		};
		if (value < motions.length && value >= 0) {
			return motions[(int) value];
		} else {
			return -999;
		}
	}
    private int counter;
	private boolean isSafeToFall() {
	        if (!Game.player.isInLiquid() && Game.player.fallDistance < 12.0F) {
	            return true;
	        }
	        return false;
	    }
}
