package __f.__s.__z.__t.__z;

import com.darkmagician6.eventapi.EventTarget;

import __f.__s.ModeSetting;
import __f.__s.__o.CollisionEvent;
import __f.__s.__o.UpdateEvent;
import __f.__s.__t.ChatColors;
import __f.__s.__t.ChatUtil;
import __f.__s.__t.MovementUtil;
import __f.__s.__t.PlayerUtil;
import __f.__s.__t.__b.Timer;
import __f.__s.__z.Category;
import __f.__s.__z.Module;
import __i.__s.__n.Block;
import __i.__s.__n.BlockAir;
import __i.__s.__n.BlockLiquid;
import __i.__s.__n.__t.Material;
import __i.__s.__o.Game;
import __i.__s.__r.AxisAlignedBB;
import __i.__s.__r.MathHelper;
import __i.__s.__r.Vec3;

import java.util.ArrayList;
import java.util.Arrays;

public class JesusMode extends Module
{
    Timer timer;
	int stage;
	int aacActive;
    
    private ModeSetting<String> modes;
    
    public JesusMode() {
        super("Jesus", Category.MOVEMENT);
        this.timer = new Timer();
        this.modes = new ModeSetting<String>("Jesus", "Mode", 0);
        this.modes.options.add("Dolphin");
        this.modeSetting = modes;
    }
    
    @Override
    public void onEnable() {
        this.stage = 0;
        this.aacActive = 0;
    }
    
    @EventTarget
    public void onUpdate(UpdateEvent event) {
    	
    	if (!Game.premium){
    		ChatUtil.sendMessage("请购买Power付费版! Jesus为付费功能!!", ChatColors.WARNING);
            setEnabled(false);
            return;
    	}
    	boolean onLowFluid=isOnLowFluid();
    	if(Game.player.isOnGround() && !Game.player.isInLiquid() && onLowFluid && !modes.isSelected("AAC")){
    		Game.player.motionY=0.09;
    	}
    	if(modes.isSelected("Dolphin")){
    		setMode("Dolphin");
           if(Game.player.collidedHorizontally&&!Game.player.isOnGround()&&onLowFluid){
                this.stage = 1;
                this.timer.reset();
           }
           if(stage > 0 && !timer.hasElapsed(2500.0)) {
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
    		setMode("AAC");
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
    				if(!client.gui.screen.isOpen()){
    				Game.player.setPosition(x, y + offsetY, z);}
    			}
    			this.aacActive = 1;
    		}else{
    			this.aacActive = 0;
    		}
    		
    	}

    }
    @EventTarget
    public void onCollision(CollisionEvent event) {
        int minY=-1;
        if (modes.isSelected("AAC")){
        	return;
        }
       if ((event.getPosition().getY() + 0.9) < Game.player.box.minY) {
           if(Game.world.getBlockState(event.getPosition()).getProperties().get(BlockLiquid.LEVEL) instanceof Integer){
        	   minY=(Integer)Game.world.getBlockState(event.getPosition()).getProperties().get(BlockLiquid.LEVEL);
           }
           if(minY<=4){
        	   event.setBoundingBox(new AxisAlignedBB(event.getPosition().getX(), event.getPosition().getY(),
                   event.getPosition().getZ(), event.getPosition().getX() + 1, event.getPosition().getY() +(modes.isSelected("Basic")? 1.0 :0.999), event.getPosition().getZ() + 1));
               event.setCollidable(isSafeToFall());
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
                    if (!(block instanceof BlockLiquid)) {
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

        for(double x = Game.player.box.minX; x < Game.player.box.maxX; x += 0.01F){
            for(double z = Game.player.box.minZ; z < Game.player.box.maxZ; z += 0.01F){
                Block block = Game.world.getBlockState(new Vec3(x,Game.player.posY - offset, z)).getBlock();
                if(!(block instanceof BlockLiquid) && !(block instanceof BlockAir)) return false;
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
            if(Game.world.getBlockState(corner).getBlock() instanceof BlockLiquid && Game.world.getBlockState(corner).getProperties().get(BlockLiquid.LEVEL) instanceof Integer && (Integer) Game.world.getBlockState(corner).getProperties().get(BlockLiquid.LEVEL) <=4) return true;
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
