// Stand-in for the game's attribute map base: an entity's attribute instances by attribute and by
// key, and which attributes derive from each (told when it changes).
package __i.__s.__z.__mb;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import game.core.entity.ai.attributes.AttributeInstance;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseAttributeMap {
    protected final Map<IAttribute, AttributeInstance> attributes = new HashMap<>();
    protected final Map<String, AttributeInstance> instancesByKey = new HashMap<>();
    /** For each attribute, the registered attributes that derive from it. */
    protected final Multimap<IAttribute, IAttribute> watchersByKey = HashMultimap.create();

    public AttributeInstance getAttributeInstance(IAttribute attribute) {
        return attributes.get(attribute);
    }

    public AttributeInstance getAttributeInstanceByName(String key) {
        return instancesByKey.get(key);
    }

    public AttributeInstance registerAttribute(IAttribute attribute) {
        if (instancesByKey.containsKey(attribute.getUnlocalizedName())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        AttributeInstance instance = createInstance(attribute);
        instancesByKey.put(attribute.getUnlocalizedName(), instance);
        attributes.put(attribute, instance);
        for (IAttribute parent = attribute.getParent(); parent != null; parent = parent.getParent()) {
            watchersByKey.put(parent, attribute);
        }
        return instance;
    }

    protected abstract AttributeInstance createInstance(IAttribute attribute);

    public Collection<AttributeInstance> getAllAttributes() {
        return instancesByKey.values();
    }

    public void onAttributeModified(AttributeInstance instance) {
    }
}
