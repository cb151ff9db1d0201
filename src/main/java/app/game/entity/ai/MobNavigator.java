/*
 * Extends the base navigator with an inner Navigation that works through this navigator's level.
 * Loading, saving, flag setting and reset all pass to that Navigation, each after the base class
 * has done its part, so its flags are stored and cleared along with the rest of the navigator's
 * data.
 */
package app.game.entity.ai;

import app.game.world.Level;
import app.game.data.DataTag;
import app.game.platform.Platform;
import app.game.diagnostics.profiler.Profiler;
import app.game.util.NodeEvaluator;
import app.game.navigation.Navigation;
import app.game.entity.navigator.BaseNavigator;

public class MobNavigator extends BaseNavigator {
    private final Navigation navigation = new Navigation() {
        public void setFlag(int flag) {
            // The cast keeps only the low eight bits, so a flag of 300 reaches the level as 44.
            MobNavigator.this.level.setNavigatorFlags(MobNavigator.this, (byte) flag);
        }

        public Level getLevel() {
            return MobNavigator.this.level;
        }

        // Builds a new evaluator on every call rather than reusing one.
        public NodeEvaluator getNodeEvaluator() {
            return new NodeEvaluator(MobNavigator.this);
        }
    };

    public MobNavigator(Level level) {
        super(level);
    }

    public MobNavigator(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public Settings getSettings() {
        return Settings.DEFAULT;
    }

    public Profiler getProfiler() {
        return Platform.INSTANCE.getProfiler();
    }

    @Override
    protected void readData(DataTag tag) {
        super.readData(tag);
        this.navigation.readData(tag);
    }

    @Override
    protected void writeData(DataTag tag) {
        super.writeData(tag);
        this.navigation.writeData(tag);
    }

    public void setFlags(byte flags) {
        this.navigation.setFlags(flags);
    }

    @Override
    public void reset() {
        super.reset();
        this.navigation.clearFlags();
    }

    public Navigation getNavigationLogic() {
        return this.navigation;
    }
}
