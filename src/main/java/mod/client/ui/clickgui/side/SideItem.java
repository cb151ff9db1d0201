package mod.client.ui.clickgui.side;

/**
 * One entry of the click GUI's side menu: its name, place and icon.
 */
public class SideItem {
    public final String name;
    public int x, y;
    public final String icon;

    public SideItem(String name, int x, int y, String icon) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.icon = icon;
    }

    public void setY(int y) {
        this.y = y;
    }
}
