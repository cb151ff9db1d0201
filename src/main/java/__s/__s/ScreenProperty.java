/*
 * A ValueProperty whose title and comment are looked up through Translator under keys built from
 * "screen." and the name, with the name and null as second arguments.
 */
package __s.__s;

public class ScreenProperty extends ValueProperty
{
    public ScreenProperty(String name)
    {
        super(name, null, null, new String[1], null, null);
    }

    @Override
    public String getTitle()
    {
        return Translator.translate("screen." + this.getName(), this.getName());
    }

    @Override
    public String getComment()
    {
        return Translator.translate("screen." + this.getName() + ".comment", null);
    }
}
