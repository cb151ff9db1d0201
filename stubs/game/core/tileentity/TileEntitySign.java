// Stand-in: the sign tile entity (the first commit's SignCommandBlock) under the sign renderer's
// names; its text is the sign's own lines.
package game.core.tileentity;

import client.game.tileentity.SignCommandBlock;

public class TileEntitySign extends SignCommandBlock {
    public final app.core.text.TextComponent[] signText = lines;
}
