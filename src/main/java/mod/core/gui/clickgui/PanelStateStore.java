/*
 * Holds one panel per category, lays them out left to right, and saves each panel's position and
 * open flag to gui.txt in the config folder. The constructor builds the default layout first, then
 * loadGui overwrites it with any saved values. Each mouse release forwards to the panels, then
 * saves both the main config and this file. The file has one line per panel in the form
 * name:x:y:open.
 */
package mod.core.gui.clickgui;

import client.main.Client;
import client.main.module.Category;
import mod.core.Constants;
import mod.core.util.animation.Scroller;
import game.core.client.GameClient;
import game.core.client.gui.ScaledResolution;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class PanelStateStore {

	private ArrayList<Panel> panels;
	/**
	 * These sizes are shared by all panels and are static, so changing them affects every
	 * instance.
	 */
	public static int panelWidth = 100, panelHeight = 20;
	/**
	 * A single scroller is passed to every panel, so all of them share its state.
	 */
	private Scroller scroller = new Scroller(0);
	private GameClient client = GameClient.getInstance();
	/**
	 * Built when the object is constructed, so a GameClient instance with gameDir set must already
	 * exist.
	 */
	private String configDir = client.gameDir.getAbsolutePath() + "/" + Constants.configFolder;
	
	
	public PanelStateStore() {
		panels = new ArrayList<Panel>();
		ScaledResolution scaledresolution = new ScaledResolution(GameClient.getInstance());
		// Panels must exist before loadGui runs, or the saved lines would have nothing to match.
		createPanels();
		try {
			loadGui();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void draw(int mouseX, int mouseY) {
		for (Panel panel : panels) {
			panel.draw(mouseX, mouseY);
		}
	}

	private void createPanels() {
		int x = 10;
		Category categories[] = Category.values();
		for (Category cat : categories) {
			panels.add(new Panel(cat, x, 90, panelWidth, panelHeight, scroller));
			// A step of 115 is the 100 width plus a 15 gap, so the third category starts at x=240.
			x += 115;
		}
	}

	public void mouseClicked(int mouseX, int mouseY) {
		for (Panel panel : panels) {
			panel.mouseClicked(mouseX, mouseY);
		}
	}

	public void mouseReleased(int mouseX, int mouseY) {
		for (Panel p : panels) {
			p.mouseReleased(mouseX, mouseY);
		}
		Client.instance.config.save();
		saveGui();
	}

	public ArrayList<Panel> getPanels() {
		return panels;
	}

	public void saveGui() {
		File guiFile = new File(configDir + "/" + "gui.txt");
		try {
			if (!guiFile.exists()) {
				guiFile.createNewFile();
			}
			// PrintWriter truncates the file, so each save rewrites a line for every panel.
			PrintWriter pw = new PrintWriter(guiFile);
			for (Panel p: getPanels()) {
				String name = p.category.name();
				String x = String.valueOf(p.x);
				String y = String.valueOf(p.y);
				String open = String.valueOf(p.state.open);
				pw.print(name + ":" + x + ":" + y + ":" + open + '\n');
			}
			pw.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	public void loadGui() throws IOException {
		File guiFile = new File(configDir + "/" + "gui.txt");
		if (guiFile.exists()) {
			BufferedReader file = new BufferedReader(new FileReader(guiFile));
			String line;
			while ((line = file.readLine()) != null) {
				try {
					String[] split = line.split(":");
					// Lines with fewer than four fields are skipped, and any extra fields are
					// ignored.
					if (split.length < 4)
						continue;
					String name = split[0];
					int x = Integer.valueOf(split[1]);
					int y = Integer.valueOf(split[2]);
					// Boolean.valueOf returns true only for "true" in any case, so any other text
					// closes the panel.
					boolean s = Boolean.valueOf(split[3]);
					for (Panel p : getPanels()) {
						String pName = p.category.name();
						// A name that matches no category changes nothing, and if a name appears
						// twice, its later line wins.
						if(pName.equals(name)) {
							p.x = x;
							p.y = y;
							p.state.open = s;
						}
					}
				} catch (Exception e) {
					// malformed lines are skipped
				}
			}
			file.close();
		} else {
			// A missing file is created empty, so the default layout stays.
			guiFile.createNewFile();
		}
	}

}
