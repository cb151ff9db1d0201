// Stand-in for the client's move-handler type info (what EntityMoveHandler.getTypeInfo gives); no file names a member of it.
package app.client.info;

public class MoveHandlerInfo {
}
