package client.base.module.impl.misc;

import client.core.Setting;
import client.base.event.BlockEvent;
import client.core.event.RenderEvent;
import client.main.module.Category;
import client.main.module.Module;
import client.core.util.Render;
import client.base.util.XrayBlock;
import client.base.util.XrayState;
import com.darkmagician6.eventapi.EventTarget;
import com.google.common.collect.Lists;
import client.game.block.GlowingOreBlock;
import client.game.block.OreBlock;
import game.engine.client.GameSession;
import __i.__s.__o.__v.Entry;
import game.core.util.MathUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XrayModule extends Module {

	public static Setting<Boolean> xrayEsp = new Setting("Xray_ESP",
			false);
	public static Setting<Boolean> xrayCave = new Setting("Xray_Cave",
			false);
	public static Setting<Boolean> xrayHpuhc = new Setting("Xray_HPUHC",
			false);
	public Setting<Double> xrayOpacity = new Setting(
			"Xray_Opacity", 160D, 0D, 255D, 5D);
	private static HashSet blockIdSet = new HashSet();
	public static ArrayList<Entry> entries = new ArrayList();
	public static ArrayList<Integer> blockIdList = new ArrayList();
	Thread thread;
	public boolean enabled;

	public XrayModule() {
		super("Xray", Category.MISC);

	}

	public CopyOnWriteArrayList blocks = new CopyOnWriteArrayList();

	@EventTarget
	public void onUpdate(BlockEvent event) {
		if (xrayEsp.getValue().booleanValue()
				&& event.state.getBlock().isVisible()) {
			if (!(event.state.getBlock() instanceof OreBlock) && !(event.state
					.getBlock() instanceof GlowingOreBlock)) {
				return;
			}
			float dx = (float) (GameSession.player.posX - event.pos.getX());
			float dy = 0F;
			float dz = (float) (GameSession.player.posZ - event.pos.getZ());
			float distance = MathUtil
					.sqrt(dx * dx + dy * dy + dz * dz);
			if (distance > 50) {
				return;
			}
			XrayBlock block = new XrayBlock(
					Math.round(event.pos.getX()),
					Math.round(event.pos.getY()),
					Math.round(event.pos.getZ()),
					event.state.getBlock().getDisplayName());
			// Ores closer than 6 blocks are not tracked
			if (!blocks.contains(block)) {
				if (distance > 6) {
					blocks.add(block);
				}
			}
		}
	}

	@EventTarget
	public void onRender(RenderEvent event) {
		Iterator iterator = blocks.iterator();
		if (xrayEsp.getValue().booleanValue()) {
			while (iterator.hasNext()) {
				XrayBlock block = (XrayBlock) iterator.next();
				if (block.name.contains("Diamond")) {
					Render.drawBlockBox(
							block.x - mc.getRenderView().renderPosX,
							block.y - mc.getRenderView().renderPosY,
							block.z - mc.getRenderView().renderPosZ,
							(new Color(0, 200, 200, 100)).getRGB());
				} else if (block.name.contains("Gold")) {
					Render.drawBlockBox(
							block.x - mc.getRenderView().renderPosX,
							block.y - mc.getRenderView().renderPosY,
							block.z - mc.getRenderView().renderPosZ,
							(new Color(255, 255, 0, 100)).getRGB());
				}
			}
		}
	}

	@Override
	public void onEnable() {
		super.onEnable();

		XrayState.blockCache
				.clear();
		blockIdSet.clear();
		XrayState.chunkCache
				.clear();

		try {
			Integer i;
			for (Iterator iterator = blockIdsToShow.iterator(); iterator
					.hasNext(); blockIdList.add(i)) {
				i = (Integer) iterator.next();
				blockIdSet.add(Integer.valueOf(i));
			}

		} catch (Exception exception) {
			exception.printStackTrace();
		}
		XrayState.caveMode = ((Boolean) xrayCave.getValue())
				.booleanValue();
		XrayState.opacity = ((Double) xrayOpacity.getValue())
				.intValue();
		XrayState.blockIds = blockIdSet;
		XrayState.enabled = true;
		mc.worldRenderer.reloadRenderers();
		// Re-render everything within 900 blocks of the player
		int i = (int) GameSession.player.posX;
		int j = (int) GameSession.player.posY;
		int k = (int) GameSession.player.posZ;
		mc.worldRenderer.markBlockRangeForUpdate(
				i - 900, j - 900, k - 900,
				i + 900, j + 900, k + 900);
		this.enabled = true;

	}

	@Override
	public void onDisable() {
		super.onDisable();

		this.blocks.clear();

		XrayState.enabled = false;
		mc.worldRenderer.reloadRenderers();
		XrayState.blockCache
				.clear();
		this.enabled = false;

		try {
			this.thread.interrupt();
			this.thread = null;
		} catch (Exception exception) {
		}
	}

	List blockIdsToShow = Lists.newArrayList(new Integer[] {
			Integer.valueOf(10), Integer.valueOf(11), Integer.valueOf(8), Integer.valueOf(9), Integer.valueOf(14),
			Integer.valueOf(15), Integer.valueOf(16), Integer.valueOf(21), Integer.valueOf(41), Integer.valueOf(42),
			Integer.valueOf(46), Integer.valueOf(48), Integer.valueOf(52), Integer.valueOf(56), Integer.valueOf(57),
			Integer.valueOf(61), Integer.valueOf(62), Integer.valueOf(73), Integer.valueOf(74), Integer.valueOf(84),
			Integer.valueOf(89), Integer.valueOf(103), Integer.valueOf(116), Integer.valueOf(117), Integer.valueOf(118),
			Integer.valueOf(120), Integer.valueOf(129), Integer.valueOf(133), Integer.valueOf(137), Integer.valueOf(145),
			Integer.valueOf(152), Integer.valueOf(153), Integer.valueOf(154)
	});

}
