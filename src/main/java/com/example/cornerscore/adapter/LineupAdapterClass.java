/*
 * Shows lineup details in a list, with one inflated fragment_lineup row for each DettaglioLineup
 * item in the list it is given. For each row, getView inflates the layout and looks up 32 numbered
 * slot views, their 32 label views, and 12 H and 12 A views. It then copies the item's strings
 * into them and styles each slot whose value is not the string "null". getCount, getItem and
 * getItemId all read the same list field, so the list must be non-null and positions must stay
 * within 0 to size minus one. The view-type overrides keep rows out of reuse, which is why getView
 * can bind data only inside its null-convertView branch.
 */
package com.example.cornerscore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cornerscore.R;
import com.example.cornerscore.classes.DettaglioLineup;

import java.util.List;

/**
 * Adapter over a list of DettaglioLineup rows. It keeps no state beyond the context and list given
 * to its constructor, and it reads the list again on every call instead of caching anything from
 * it.
 */
public class LineupAdapterClass extends BaseAdapter {

    /**
     * Used only to fetch the LayoutInflater system service in getView, so it must be non-null by
     * the time the first row is built.
     */
    Context context;
    /**
     * Holds the list reference handed to the constructor; plain assignment does not copy it.
     * Changes the caller makes to that list are therefore seen by the next getCount, getItem or
     * getView call. A null list makes getCount throw a NullPointerException.
     */
    List<DettaglioLineup> valueList;

    /**
     * The argument order is list first and context second, the reverse of the field order. Neither
     * argument is checked for null here, so a bad value fails only later, when the list or context
     * is first used.
     */
    public LineupAdapterClass(List<DettaglioLineup> listValue, Context context) {

        this.context = context;
        this.valueList = listValue;

    }

    @Override
    public int getCount() {

        // The row count is the list size at the moment of the call. An empty list gives zero rows,
        // and no row view is built.
        return this.valueList.size();
    }

    @Override
    public int getViewTypeCount() {

        // One type whatever the row count, so an empty list is accepted and rows added later stay
        // in range; getItemViewType keeps every row out of reuse.
        return 1;
    }

    @Override
    public Object getItem(int position) {

        // Returns the same object getView reads for that position. A position outside 0 to size
        // minus one makes List.get throw an IndexOutOfBoundsException.
        return valueList.get(position);

    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so ids follow list order rather than item identity.
        // Example: removing item 0 from a list of three gives the former item 1 the id 0, and the
        // former item 2 the id 1.
        return position;

    }

    @Override
    public int getItemViewType(int position) {

        // No view is reused, so each row is built and bound from its current data.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * Returns the row for one item, and all the work happens in the null-convertView branch. A
     * non-null convertView would be handed back unchanged, still showing whatever data it was last
     * bound with.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // vi starts as convertView and is replaced by the freshly inflated row in the branch
        // below. It is the value this method returns.
        View vi = convertView;

        // Holder for every looked-up child view of this row. It is filled once per inflate and
        // then kept as the row's tag.
        final ViewDettaglioLineup viewDettaglioLineup;

        // The list never passes a recycled view, since rows are not reused (getItemViewType).
        if (convertView == null) {

            // A new holder is made each time the branch runs, so each row owns its own holder and
            // its own child views, and no state is shared between rows.
            viewDettaglioLineup = new ViewDettaglioLineup();

            // With a null root the row is not attached to parent here; the list adds the returned
            // view itself. Layout params declared on the layout's top element are not applied when
            // no root is given.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = layoutInflater.inflate(R.layout.fragment_lineup, null);

            // Each slot has two views: the number view maglia_N and its label maglia_N_text. Both
            // ids must exist in fragment_lineup, or the later setText calls fail.
            viewDettaglioLineup.Maglia1 = vi.findViewById(R.id.maglia_1);
            // Slots are looked up in index order, and the holder fields, view ids and item fields
            // all share the same index. So slot N shows the item's Maglia_N and nothing else.
            viewDettaglioLineup.Maglia2 = vi.findViewById(R.id.maglia_2);
            viewDettaglioLineup.Maglia3 = vi.findViewById(R.id.maglia_3);
            viewDettaglioLineup.Maglia4 = vi.findViewById(R.id.maglia_4);
            viewDettaglioLineup.Maglia5 = vi.findViewById(R.id.maglia_5);
            viewDettaglioLineup.Maglia6 = vi.findViewById(R.id.maglia_6);
            viewDettaglioLineup.Maglia7 = vi.findViewById(R.id.maglia_7);
            viewDettaglioLineup.Maglia8 = vi.findViewById(R.id.maglia_8);
            viewDettaglioLineup.Maglia9 = vi.findViewById(R.id.maglia_9);
            viewDettaglioLineup.Maglia10 = vi.findViewById(R.id.maglia_10);
            viewDettaglioLineup.Maglia11 = vi.findViewById(R.id.maglia_11);
            viewDettaglioLineup.Maglia12 = vi.findViewById(R.id.maglia_12);
            viewDettaglioLineup.Maglia13 = vi.findViewById(R.id.maglia_13);
            viewDettaglioLineup.Maglia14 = vi.findViewById(R.id.maglia_14);
            viewDettaglioLineup.Maglia15 = vi.findViewById(R.id.maglia_15);
            viewDettaglioLineup.Maglia16 = vi.findViewById(R.id.maglia_16);
            viewDettaglioLineup.Maglia17 = vi.findViewById(R.id.maglia_17);
            viewDettaglioLineup.Maglia18 = vi.findViewById(R.id.maglia_18);
            viewDettaglioLineup.Maglia19 = vi.findViewById(R.id.maglia_19);
            viewDettaglioLineup.Maglia20 = vi.findViewById(R.id.maglia_20);
            viewDettaglioLineup.Maglia21 = vi.findViewById(R.id.maglia_21);
            viewDettaglioLineup.Maglia22 = vi.findViewById(R.id.maglia_22);
            viewDettaglioLineup.Maglia23 = vi.findViewById(R.id.maglia_23);
            viewDettaglioLineup.Maglia24 = vi.findViewById(R.id.maglia_24);
            viewDettaglioLineup.Maglia25 = vi.findViewById(R.id.maglia_25);
            viewDettaglioLineup.Maglia26 = vi.findViewById(R.id.maglia_26);
            viewDettaglioLineup.Maglia27 = vi.findViewById(R.id.maglia_27);
            viewDettaglioLineup.Maglia28 = vi.findViewById(R.id.maglia_28);
            viewDettaglioLineup.Maglia29 = vi.findViewById(R.id.maglia_29);
            viewDettaglioLineup.Maglia30 = vi.findViewById(R.id.maglia_30);
            viewDettaglioLineup.Maglia31 = vi.findViewById(R.id.maglia_31);
            viewDettaglioLineup.Maglia32 = vi.findViewById(R.id.maglia_32);

            // The label for slot N is found by the id maglia_N_text and later receives the item's
            // Maglia_N_text, using the same index as its slot.
            viewDettaglioLineup.Maglia1_text = vi.findViewById(R.id.maglia_1_text);
            viewDettaglioLineup.Maglia2_text = vi.findViewById(R.id.maglia_2_text);
            viewDettaglioLineup.Maglia3_text = vi.findViewById(R.id.maglia_3_text);
            viewDettaglioLineup.Maglia4_text = vi.findViewById(R.id.maglia_4_text);
            viewDettaglioLineup.Maglia5_text = vi.findViewById(R.id.maglia_5_text);
            viewDettaglioLineup.Maglia6_text = vi.findViewById(R.id.maglia_6_text);
            viewDettaglioLineup.Maglia7_text = vi.findViewById(R.id.maglia_7_text);
            viewDettaglioLineup.Maglia8_text = vi.findViewById(R.id.maglia_8_text);
            viewDettaglioLineup.Maglia9_text = vi.findViewById(R.id.maglia_9_text);
            viewDettaglioLineup.Maglia10_text = vi.findViewById(R.id.maglia_10_text);
            viewDettaglioLineup.Maglia11_text = vi.findViewById(R.id.maglia_11_text);
            viewDettaglioLineup.Maglia12_text = vi.findViewById(R.id.maglia_12_text);
            viewDettaglioLineup.Maglia13_text = vi.findViewById(R.id.maglia_13_text);
            viewDettaglioLineup.Maglia14_text = vi.findViewById(R.id.maglia_14_text);
            viewDettaglioLineup.Maglia15_text = vi.findViewById(R.id.maglia_15_text);
            viewDettaglioLineup.Maglia16_text = vi.findViewById(R.id.maglia_16_text);
            viewDettaglioLineup.Maglia17_text = vi.findViewById(R.id.maglia_17_text);
            viewDettaglioLineup.Maglia18_text = vi.findViewById(R.id.maglia_18_text);
            viewDettaglioLineup.Maglia19_text = vi.findViewById(R.id.maglia_19_text);
            viewDettaglioLineup.Maglia20_text = vi.findViewById(R.id.maglia_20_text);
            viewDettaglioLineup.Maglia21_text = vi.findViewById(R.id.maglia_21_text);
            viewDettaglioLineup.Maglia22_text = vi.findViewById(R.id.maglia_22_text);
            viewDettaglioLineup.Maglia23_text = vi.findViewById(R.id.maglia_23_text);
            viewDettaglioLineup.Maglia24_text = vi.findViewById(R.id.maglia_24_text);
            viewDettaglioLineup.Maglia25_text = vi.findViewById(R.id.maglia_25_text);
            viewDettaglioLineup.Maglia26_text = vi.findViewById(R.id.maglia_26_text);
            viewDettaglioLineup.Maglia27_text = vi.findViewById(R.id.maglia_27_text);
            viewDettaglioLineup.Maglia28_text = vi.findViewById(R.id.maglia_28_text);
            viewDettaglioLineup.Maglia29_text = vi.findViewById(R.id.maglia_29_text);
            viewDettaglioLineup.Maglia30_text = vi.findViewById(R.id.maglia_30_text);
            viewDettaglioLineup.Maglia31_text = vi.findViewById(R.id.maglia_31_text);
            viewDettaglioLineup.Maglia32_text = vi.findViewById(R.id.maglia_32_text);

            // H1 to H12 map to ids R1H to R12H. Each of these holder fields must find a view,
            // because every one is written below without a null check.
            viewDettaglioLineup.H1 = vi.findViewById(R.id.R1H);
            viewDettaglioLineup.H2 = vi.findViewById(R.id.R2H);
            viewDettaglioLineup.H3 = vi.findViewById(R.id.R3H);
            viewDettaglioLineup.H4 = vi.findViewById(R.id.R4H);
            viewDettaglioLineup.H5 = vi.findViewById(R.id.R5H);
            viewDettaglioLineup.H6 = vi.findViewById(R.id.R6H);
            viewDettaglioLineup.H7 = vi.findViewById(R.id.R7H);
            viewDettaglioLineup.H8 = vi.findViewById(R.id.R8H);
            viewDettaglioLineup.H9 = vi.findViewById(R.id.R9H);
            viewDettaglioLineup.H10 = vi.findViewById(R.id.R10H);
            viewDettaglioLineup.H11 = vi.findViewById(R.id.R11H);
            viewDettaglioLineup.H12 = vi.findViewById(R.id.R12H);

            // The A group mirrors the H group one to one: twelve views with ids R1A to R12A,
            // filled from the item's A1 to A12.
            viewDettaglioLineup.A1 = vi.findViewById(R.id.R1A);
            viewDettaglioLineup.A2 = vi.findViewById(R.id.R2A);
            viewDettaglioLineup.A3 = vi.findViewById(R.id.R3A);
            viewDettaglioLineup.A4 = vi.findViewById(R.id.R4A);
            viewDettaglioLineup.A5 = vi.findViewById(R.id.R5A);
            viewDettaglioLineup.A6 = vi.findViewById(R.id.R6A);
            viewDettaglioLineup.A7 = vi.findViewById(R.id.R7A);
            viewDettaglioLineup.A8 = vi.findViewById(R.id.R8A);
            viewDettaglioLineup.A9 = vi.findViewById(R.id.R9A);
            viewDettaglioLineup.A10 = vi.findViewById(R.id.R10A);
            viewDettaglioLineup.A11 = vi.findViewById(R.id.R11A);
            viewDettaglioLineup.A12 = vi.findViewById(R.id.R12A);


            // The 24 H and A texts are set for every row without the "null" check that the slots
            // use below. A field holding the string "null" is shown as that literal text.
            viewDettaglioLineup.H1.setText(valueList.get(position).H1);
            viewDettaglioLineup.H2.setText(valueList.get(position).H2);
            viewDettaglioLineup.H3.setText(valueList.get(position).H3);
            viewDettaglioLineup.H4.setText(valueList.get(position).H4);
            viewDettaglioLineup.H5.setText(valueList.get(position).H5);
            viewDettaglioLineup.H6.setText(valueList.get(position).H6);
            viewDettaglioLineup.H7.setText(valueList.get(position).H7);
            viewDettaglioLineup.H8.setText(valueList.get(position).H8);
            viewDettaglioLineup.H9.setText(valueList.get(position).H9);
            viewDettaglioLineup.H10.setText(valueList.get(position).H10);
            viewDettaglioLineup.H11.setText(valueList.get(position).H11);
            viewDettaglioLineup.H12.setText(valueList.get(position).H12);

            viewDettaglioLineup.A1.setText(valueList.get(position).A1);
            viewDettaglioLineup.A2.setText(valueList.get(position).A2);
            viewDettaglioLineup.A3.setText(valueList.get(position).A3);
            viewDettaglioLineup.A4.setText(valueList.get(position).A4);
            viewDettaglioLineup.A5.setText(valueList.get(position).A5);
            viewDettaglioLineup.A6.setText(valueList.get(position).A6);
            viewDettaglioLineup.A7.setText(valueList.get(position).A7);
            viewDettaglioLineup.A8.setText(valueList.get(position).A8);
            viewDettaglioLineup.A9.setText(valueList.get(position).A9);
            viewDettaglioLineup.A10.setText(valueList.get(position).A10);
            viewDettaglioLineup.A11.setText(valueList.get(position).A11);
            viewDettaglioLineup.A12.setText(valueList.get(position).A12);

            // The tag keeps the holder with the row, so the looked-up views can be reached from
            // the row later without repeating the findViewById calls.
            vi.setTag(viewDettaglioLineup);

            // A slot is filled only when its value is not exactly the string "null". Otherwise the
            // slot and its label both keep the text and background the layout gives them. A Java
            // null value still enters the branch, because "null".equals(null) is false. Slot 1
            // gets the gialla background.
            if (!"null".equals(valueList.get(position).Maglia_1)){
                viewDettaglioLineup.Maglia1.setText(valueList.get(position).Maglia_1);
                viewDettaglioLineup.Maglia1.setBackgroundResource(R.drawable.gialla);
                // Only Maglia_1 is tested. The label text is copied whatever it holds, and the
                // label always gets the rounded_testo background when the slot is shown.
                viewDettaglioLineup.Maglia1_text.setText(valueList.get(position).Maglia_1_text);
                viewDettaglioLineup.Maglia1_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            // Example: with Maglia_2 equal to "10", maglia_2 shows 10 on blu and maglia_2_text
            // shows Maglia_2_text on rounded_testo. With Maglia_2 equal to "null", this block is
            // skipped entirely.
            if (!"null".equals(valueList.get(position).Maglia_2)){
                viewDettaglioLineup.Maglia2.setText(valueList.get(position).Maglia_2);
                viewDettaglioLineup.Maglia2.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia2_text.setText(valueList.get(position).Maglia_2_text);
                viewDettaglioLineup.Maglia2_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            // Slots 3 to 16 repeat the slot 2 rule exactly: blu on the slot, rounded_testo on the
            // label, and the whole block skipped on "null".
            if (!"null".equals(valueList.get(position).Maglia_3)){
                viewDettaglioLineup.Maglia3.setText(valueList.get(position).Maglia_3);
                viewDettaglioLineup.Maglia3.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia3_text.setText(valueList.get(position).Maglia_3_text);
                viewDettaglioLineup.Maglia3_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_4)){
                viewDettaglioLineup.Maglia4.setText(valueList.get(position).Maglia_4);
                viewDettaglioLineup.Maglia4.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia4_text.setText(valueList.get(position).Maglia_4_text);
                viewDettaglioLineup.Maglia4_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_5)){
                viewDettaglioLineup.Maglia5.setText(valueList.get(position).Maglia_5);
                viewDettaglioLineup.Maglia5.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia5_text.setText(valueList.get(position).Maglia_5_text);
                viewDettaglioLineup.Maglia5_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_6)){
                viewDettaglioLineup.Maglia6.setText(valueList.get(position).Maglia_6);
                viewDettaglioLineup.Maglia6.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia6_text.setText(valueList.get(position).Maglia_6_text);
                viewDettaglioLineup.Maglia6_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_7)){
                viewDettaglioLineup.Maglia7.setText(valueList.get(position).Maglia_7);
                viewDettaglioLineup.Maglia7.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia7_text.setText(valueList.get(position).Maglia_7_text);
                viewDettaglioLineup.Maglia7_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_8)){
                viewDettaglioLineup.Maglia8.setText(valueList.get(position).Maglia_8);
                viewDettaglioLineup.Maglia8.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia8_text.setText(valueList.get(position).Maglia_8_text);
                viewDettaglioLineup.Maglia8_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_9)){
                viewDettaglioLineup.Maglia9.setText(valueList.get(position).Maglia_9);
                viewDettaglioLineup.Maglia9.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia9_text.setText(valueList.get(position).Maglia_9_text);
                viewDettaglioLineup.Maglia9_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            // Each slot's check is independent, so a row can show any subset of the 32 slots.
            // Example: values only in slots 1 and 17 give two gialla slots, and the other 30 keep
            // their layout look.
            if (!"null".equals(valueList.get(position).Maglia_10)){
                viewDettaglioLineup.Maglia10.setText(valueList.get(position).Maglia_10);
                viewDettaglioLineup.Maglia10.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia10_text.setText(valueList.get(position).Maglia_10_text);
                viewDettaglioLineup.Maglia10_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_11)){
                viewDettaglioLineup.Maglia11.setText(valueList.get(position).Maglia_11);
                viewDettaglioLineup.Maglia11.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia11_text.setText(valueList.get(position).Maglia_11_text);
                viewDettaglioLineup.Maglia11_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_12)){
                viewDettaglioLineup.Maglia12.setText(valueList.get(position).Maglia_12);
                viewDettaglioLineup.Maglia12.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia12_text.setText(valueList.get(position).Maglia_12_text);
                viewDettaglioLineup.Maglia12_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_13)){
                viewDettaglioLineup.Maglia13.setText(valueList.get(position).Maglia_13);
                viewDettaglioLineup.Maglia13.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia13_text.setText(valueList.get(position).Maglia_13_text);
                viewDettaglioLineup.Maglia13_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_14)){
                viewDettaglioLineup.Maglia14.setText(valueList.get(position).Maglia_14);
                viewDettaglioLineup.Maglia14.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia14_text.setText(valueList.get(position).Maglia_14_text);
                viewDettaglioLineup.Maglia14_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_15)){
                viewDettaglioLineup.Maglia15.setText(valueList.get(position).Maglia_15);
                viewDettaglioLineup.Maglia15.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia15_text.setText(valueList.get(position).Maglia_15_text);
                viewDettaglioLineup.Maglia15_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_16)){
                viewDettaglioLineup.Maglia16.setText(valueList.get(position).Maglia_16);
                viewDettaglioLineup.Maglia16.setBackgroundResource(R.drawable.blu);
                viewDettaglioLineup.Maglia16_text.setText(valueList.get(position).Maglia_16_text);
                viewDettaglioLineup.Maglia16_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            // Slot 17 begins the second group of sixteen. It takes gialla like slot 1, and slots
            // 18 to 32 take rossa, just as slots 2 to 16 take blu in the first group.
            if (!"null".equals(valueList.get(position).Maglia_17)){
                viewDettaglioLineup.Maglia17.setText(valueList.get(position).Maglia_17);
                viewDettaglioLineup.Maglia17.setBackgroundResource(R.drawable.gialla);
                viewDettaglioLineup.Maglia17_text.setText(valueList.get(position).Maglia_17_text);
                viewDettaglioLineup.Maglia17_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            // From here to slot 32, each block differs only in its index. A change to one slot's
            // rule must be repeated in every block, keeping the background chosen by group.
            if (!"null".equals(valueList.get(position).Maglia_18)){
                viewDettaglioLineup.Maglia18.setText(valueList.get(position).Maglia_18);
                viewDettaglioLineup.Maglia18.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia18_text.setText(valueList.get(position).Maglia_18_text);
                viewDettaglioLineup.Maglia18_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_19)){
                viewDettaglioLineup.Maglia19.setText(valueList.get(position).Maglia_19);
                viewDettaglioLineup.Maglia19.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia19_text.setText(valueList.get(position).Maglia_19_text);
                viewDettaglioLineup.Maglia19_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_20)){
                viewDettaglioLineup.Maglia20.setText(valueList.get(position).Maglia_20);
                viewDettaglioLineup.Maglia20.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia20_text.setText(valueList.get(position).Maglia_20_text);
                viewDettaglioLineup.Maglia20_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_21)){
                viewDettaglioLineup.Maglia21.setText(valueList.get(position).Maglia_21);
                viewDettaglioLineup.Maglia21.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia21_text.setText(valueList.get(position).Maglia_21_text);
                viewDettaglioLineup.Maglia21_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_22)){
                viewDettaglioLineup.Maglia22.setText(valueList.get(position).Maglia_22);
                viewDettaglioLineup.Maglia22.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia22_text.setText(valueList.get(position).Maglia_22_text);
                viewDettaglioLineup.Maglia22_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_23)){
                viewDettaglioLineup.Maglia23.setText(valueList.get(position).Maglia_23);
                viewDettaglioLineup.Maglia23.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia23_text.setText(valueList.get(position).Maglia_23_text);
                viewDettaglioLineup.Maglia23_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_24)){
                viewDettaglioLineup.Maglia24.setText(valueList.get(position).Maglia_24);
                viewDettaglioLineup.Maglia24.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia24_text.setText(valueList.get(position).Maglia_24_text);
                viewDettaglioLineup.Maglia24_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_25)){
                viewDettaglioLineup.Maglia25.setText(valueList.get(position).Maglia_25);
                viewDettaglioLineup.Maglia25.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia25_text.setText(valueList.get(position).Maglia_25_text);
                viewDettaglioLineup.Maglia25_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_26)){
                viewDettaglioLineup.Maglia26.setText(valueList.get(position).Maglia_26);
                viewDettaglioLineup.Maglia26.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia26_text.setText(valueList.get(position).Maglia_26_text);
                viewDettaglioLineup.Maglia26_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_27)){
                viewDettaglioLineup.Maglia27.setText(valueList.get(position).Maglia_27);
                viewDettaglioLineup.Maglia27.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia27_text.setText(valueList.get(position).Maglia_27_text);
                viewDettaglioLineup.Maglia27_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_28)){
                viewDettaglioLineup.Maglia28.setText(valueList.get(position).Maglia_28);
                viewDettaglioLineup.Maglia28.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia28_text.setText(valueList.get(position).Maglia_28_text);
                viewDettaglioLineup.Maglia28_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_29)){
                viewDettaglioLineup.Maglia29.setText(valueList.get(position).Maglia_29);
                viewDettaglioLineup.Maglia29.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia29_text.setText(valueList.get(position).Maglia_29_text);
                viewDettaglioLineup.Maglia29_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_30)){
                viewDettaglioLineup.Maglia30.setText(valueList.get(position).Maglia_30);
                viewDettaglioLineup.Maglia30.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia30_text.setText(valueList.get(position).Maglia_30_text);
                viewDettaglioLineup.Maglia30_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            if (!"null".equals(valueList.get(position).Maglia_31)){
                viewDettaglioLineup.Maglia31.setText(valueList.get(position).Maglia_31);
                viewDettaglioLineup.Maglia31.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia31_text.setText(valueList.get(position).Maglia_31_text);
                viewDettaglioLineup.Maglia31_text.setBackgroundResource(R.drawable.rounded_testo);
            }

            // Slot 32 is the last one handled. Another slot would need its own id pair in
            // fragment_lineup, holder fields, item fields and a block here.
            if (!"null".equals(valueList.get(position).Maglia_32)){
                viewDettaglioLineup.Maglia32.setText(valueList.get(position).Maglia_32);
                viewDettaglioLineup.Maglia32.setBackgroundResource(R.drawable.rossa);
                viewDettaglioLineup.Maglia32_text.setText(valueList.get(position).Maglia_32_text);
                viewDettaglioLineup.Maglia32_text.setBackgroundResource(R.drawable.rounded_testo);
            }
        }

        // On the path the list takes, this is the newly inflated row, fully bound before it is
        // returned.
        return vi;
    }
}
