// Stand-in for the game's section of a metadata file (pack.mcmeta, a resource's .mcmeta), as its reader made it.
package game.engine.client.resources.metadata;

public interface MetadataSection extends app.core.model.content.items.Item {
}
