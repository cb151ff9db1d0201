/*
 * Builds a base entry from three integers, a model and a string, and keeps its own reference to
 * the model so getModel can return it through ModelHolder.
 */
package render;

public class DisplayListEntry extends client.core.engine.entry.BaseEntry implements ModelHolder
{
	private client.core.engine.model.ModelTypes.Model model = null;
	
	public DisplayListEntry(int i, int j, int k, client.core.engine.model.ModelTypes.Model enumEntityType, String var) {
		super(i, j, k, enumEntityType, var);
		this.model = enumEntityType;
	}
	
	@Override
	public client.core.engine.model.ModelTypes.Model getModel() {
		return model;
	}
}
