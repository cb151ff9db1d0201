// Stand-in for one stat's progress: its count and its extra data.
package __i.__s.__r;

public class Progress {
    private int value;
    private StatType data;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public StatType getData() {
        return data;
    }

    public void setData(StatType data) {
        this.data = data;
    }
}
