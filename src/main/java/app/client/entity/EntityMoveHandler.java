package app.client.entity;

/**
 * One implementation per handler type, identified through getTypeInfo; handle reports whether the
 * given move was accepted.
 */
public interface EntityMoveHandler {
    /**
     * Returns the type info for this move handler.
     *
     * @return an {@link app.client.info.MoveHandlerInfo} containing information about the move handler's type.
     */
    public app.client.info.MoveHandlerInfo getTypeInfo();

    /** Handles a entity move on the client side
     *
     * @param entity The entity that will move
     * @param move The {@link app.client.move.Move} to handle.
     *
     * @return true if the move was accepted, otherwise false.
     */
    public boolean handle(game.core.entity.Entity entity, app.client.move.Move move, float distBeforePing);
}
