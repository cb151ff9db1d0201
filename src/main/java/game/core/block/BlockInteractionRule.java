package game.core.block;

import game.core.block.action.Action;
import game.core.block.kind.Config;
import game.core.block.kind.Kind;
import game.core.cell.Cell;
import game.core.env.Environment;
import game.core.util.Direction;
import game.core.geom.Position;

/**
 * Rule attached to a block kind.
 */
public abstract class BlockInteractionRule
		extends AbstractInteractionRule
		implements RuleMarker
{
	/**
	 * Constructor using the kind's default configuration.
	 * @param kind Block kind
	 */
	protected BlockInteractionRule(final Kind kind)
	{
		// A null kind fails here, before the base constructor runs.
		this(kind, kind.getDefaults());
	}

	/**
	 * Constructor.
	 * @param kind   Block kind
	 * @param config Interaction configuration
	 */
	protected BlockInteractionRule(final Kind   kind,
	                               final Config config)
	{
		super(kind, config);
		// Every rule starts enabled, whatever the configuration holds.
		this.enabled = true;
	}

	/**
	 * Check if the neighbour in the given direction is of the passable kind.
	 *
	 * @param env      Environment
	 * @param position Source position
	 * @param facing   Facing direction
	 * @return True if can pass position
	 */
	protected boolean canPass(final Environment env,
	                          final Position position,
	                          final Direction facing)
	{
		// Only the direct neighbour in that facing is inspected, and its kind is compared by
		// identity.
		return (env.getNode(position.getNeighbor(facing)).getState().getKind() == Kind.PASSABLE);
	}

	/**
	 * Determine whether passage is possible in any of the four directions.
	 *
	 * @param env      Environment
	 * @param position Source position
	 * @return True if at least one neighbour can be passed
	 */
	protected boolean canPassAny(final Environment env,
	                             final Position position)
	{
		// Stops at the first passable neighbour, checked north, east, south, west; diagonals are
		// never considered.
		return (canPass(env, position, Direction.NORTH) ||
		        canPass(env, position, Direction.EAST) ||
		        canPass(env, position, Direction.SOUTH) ||
		        canPass(env, position, Direction.WEST));
	}

	/**
	 * Get the rule priority.
	 *
	 * @return Priority
	 */
	@Override
	public int getPriority()
	{
		return -1;
	}

	@Override
	public void activate(final Environment env,
	                     final Position position,
	                     final Action action)
	{
		super.activate(env, position, action);
		// Marking happens after the base activation returns, so if it throws the position stays
		// unmarked.
		env.markTouched(position);
	}

	/**
	 * Check if the rule is applicable for the requested coordinates.
	 * @param env      Environment
	 * @param position Position
	 * @param action   Requesting action
	 * @param x        X coordinate
	 * @param y        Y coordinate
	 * @return True if can be applied
	 */
	@Override
	public boolean accepts(final Environment env,
	                       final Position position,
	                       final Action action,
	                       final int x, final int y)
	{
		super.accepts(env, position, action, x, y);
		// A position with no cell never accepts; otherwise only whether that cell contains (x, y)
		// decides, whatever the base check found.
		final Cell cell = env.getCell(position);
		return (cell == null) ? false : cell.contains(x, y);
	}
}
