// Stand-in for the flower kinds that the plains pick by noise (getRandomTreeType), which the code names
// without saying which flowers they are.
package app.game.block;

public class FlowerBlock {
    public enum FlowerType {
        firstPatchFlower, secondPatchFlower, thirdPatchFlower, fourthPatchFlower, defaultFlower, firstCommonFlower, secondCommonFlower, thirdCommonFlower
    }
}
