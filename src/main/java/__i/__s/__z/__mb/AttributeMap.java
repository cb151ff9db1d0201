/*
 * Keeps server-side attribute instances, adding a second name index and a set of changed watched
 * attributes. registerAttribute fills the name index that getAttributeInstanceByName falls back
 * to, and createInstance supplies the ServerAttributeInstance type that both getters cast to.
 * onAttributeModified feeds the dirty set read through getDirtyAttributes, and also marks linked
 * instances dirty.
 */
package __i.__s.__z.__mb;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import game.core.entity.ai.attributes.AttributeInstance;
import net.minecraft.server.management.LowerStringMap;

public class AttributeMap extends BaseAttributeMap
{
    /**
     * Collects the watched instances reported by onAttributeModified; as a hash set, repeated
     * changes to one instance keep a single entry.
     */
    private final Set<AttributeInstance> dirtyAttributes = Sets.<AttributeInstance>newHashSet();
    protected final Map<String, AttributeInstance> attributesByName = new LowerStringMap();

    @Override
    public ServerAttributeInstance getAttributeInstance(IAttribute key)
    {
        // The cast holds only while instances come from createInstance below.
        return (ServerAttributeInstance)super.getAttributeInstance(key);
    }

    @Override
    public ServerAttributeInstance getAttributeInstanceByName(String key)
    {
        AttributeInstance attributeinstance = super.getAttributeInstanceByName(key);

        // Fall back to the case-insensitive name lookup
        if (attributeinstance == null)
        {
            attributeinstance = this.attributesByName.get(key);
        }

        return (ServerAttributeInstance)attributeinstance;
    }

    @Override
    public AttributeInstance registerAttribute(IAttribute attribute)
    {
        AttributeInstance attributeinstance = super.registerAttribute(attribute);

        // Attributes without a non-null name get no entry, so they are found only by the base
        // lookup.
        if (attribute instanceof NamedAttribute && ((NamedAttribute)attribute).getName() != null)
        {
            this.attributesByName.put(((NamedAttribute)attribute).getName(), attributeinstance);
        }

        return attributeinstance;
    }

    @Override
    protected AttributeInstance createInstance(IAttribute attribute)
    {
        return new ServerAttributeInstance(this, attribute);
    }

    @Override
    public void onAttributeModified(AttributeInstance instance)
    {
        // Only watched descriptors enter the dirty set; the marking of linked attributes below
        // runs either way.
        if (instance.getDescriptor().isWatched())
        {
            this.dirtyAttributes.add(instance);
        }

        for (IAttribute iattribute : this.watchersByKey.get(instance.getDescriptor()))
        {
            // Null means that attribute has no instance on this map, so it is skipped.
            ServerAttributeInstance serverattributeinstance = this.getAttributeInstance(iattribute);

            if (serverattributeinstance != null)
            {
                serverattributeinstance.markDirty();
            }
        }
    }

    public Set<AttributeInstance> getDirtyAttributes()
    {
        // Hands out the live set itself, not a copy.
        return this.dirtyAttributes;
    }

    public Collection<AttributeInstance> getWatchedAttributes()
    {
        // Built fresh on every call by scanning all registered instances, so changes to the
        // returned set do not affect the map.
        Set<AttributeInstance> set = Sets.<AttributeInstance>newHashSet();

        for (AttributeInstance attributeinstance : this.getAllAttributes())
        {
            if (attributeinstance.getDescriptor().isWatched())
            {
                set.add(attributeinstance);
            }
        }

        return set;
    }
}
