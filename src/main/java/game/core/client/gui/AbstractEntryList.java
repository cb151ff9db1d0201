/*
 * Base for a list widget whose rows come from the List of ListEntry handed to the constructor;
 * subclasses supply only the title. The reference is stored, so size and row lookups read that
 * list as it stands now. The constructor clears the inherited enabled flag and reserves a header
 * one and a half font heights tall, which drawHeader fills with the centred title.
 */
package game.core.client.gui;

import java.util.List;

import game.core.client.GameClient;
import game.core.client.render.Tessellator;
import game.core.client.resources.ListEntry;
import game.core.util.TextFormat;

public abstract class AbstractEntryList extends GuiEntryList
{
    protected final GameClient mc;
    protected final List<ListEntry> entries;

    public AbstractEntryList(GameClient mc, int width, int height, List<ListEntry> entries)
    {
        super(mc, width, height, 32, height - 55 + 4, 36);
        this.mc = mc;
        this.entries = entries;
        enabled = false;
        // The cast truncates, so a font height of 9 gives a 13 pixel header.
        setHeader(true, (int) (mc.fontRenderer.fontHeight * 1.5F));
    }

    @Override
    protected void drawHeader(int x, int y, Tessellator tessellator)
    {
        final String LABEL = "" + TextFormat.COLOR_PREFIX + TextFormat.STYLE_PREFIX + getTitle();
        this.mc.fontRenderer.drawString(LABEL, x + this.listWidth / 2 - this.mc.fontRenderer.getStringWidth(LABEL) / 2, Math.min(this.top + 3, y), 0xFFFFFF);
    }

    protected abstract String getTitle();

    public List<ListEntry> getEntries()
    {
        return this.entries;
    }

    @Override
    protected int getSize()
    {
        return this.getEntries().size();
    }

    @Override
    public ListEntry getListEntry(int index)
    {
        return this.getEntries().get(index);
    }

    @Override
    public int getListWidth()
    {
        return this.listWidth;
    }

    @Override
    protected int getContentBottom()
    {
        return this.bottom - 6;
    }
}
