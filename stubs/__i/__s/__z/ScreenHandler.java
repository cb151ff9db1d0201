// Stand-in: the merchant under the name that the trade window uses; the villager is one.
package __i.__s.__z;

public interface ScreenHandler extends client.game.entity.Merchant {
}
