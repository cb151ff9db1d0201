// Stand-in for the stat that the ghast gives (under the name it uses): a ghast killed with its own fireball.
package __i.__s.__t;

import app.core.text.TextComponent;

public class Particle {
    public static final Stat DEFAULT = new Stat("achievement.ghast", new TextComponent("Return to Sender")).register();
}
