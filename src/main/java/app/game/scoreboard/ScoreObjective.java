/*
 * Holds a named objective on a scoreboard with its criteria, a display name that starts out equal
 * to the name, and a render type taken from the criteria at construction. Both setters store the
 * new value and then call onScoreObjectiveChanged on the owning scoreboard, so that the scoreboard
 * can react after the field has changed.
 */
package app.game.scoreboard;

public class ScoreObjective {
   private final Scoreboard scoreboard;
   private final String name;
   private final ObjectiveCriteria criteria;
   private ObjectiveCriteria.RenderType renderType;
   private String displayName;

   public ScoreObjective(Scoreboard scoreboard, String name, ObjectiveCriteria criteria) {
      this.scoreboard = scoreboard;
      this.name = name;
      this.criteria = criteria;
      this.displayName = name;
      // Read once here, so a later setRenderType changes only this objective and leaves the
      // criteria's own render type as it is.
      this.renderType = criteria.getRenderType();
   }

   public Scoreboard getScoreboard() {
      return this.scoreboard;
   }

   public String getName() {
      return this.name;
   }

   public ObjectiveCriteria getCriteria() {
      return this.criteria;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public void setDisplayName(String displayName) {
      this.displayName = displayName;
      this.scoreboard.onScoreObjectiveChanged(this);
   }

   public ObjectiveCriteria.RenderType getRenderType() {
      return this.renderType;
   }

   public void setRenderType(ObjectiveCriteria.RenderType renderType) {
      this.renderType = renderType;
      this.scoreboard.onScoreObjectiveChanged(this);
   }
}
