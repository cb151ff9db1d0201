// Stand-in for the game's shield item type (the armour stand takes one on its head slot); no item of it is registered.
package app.game.item;

public class ShieldItem extends client.game.item.Item {
}
