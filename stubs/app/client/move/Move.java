// Stand-in for the client's entity move that an EntityMoveHandler accepts or not; no file names a member of it.
package app.client.move;

public class Move {
}
