// Stand-in: a render chunk's lowest corner (a BlockPos) under the name the selector factories use.
package app.engine.spec;

public interface Spec {
}
