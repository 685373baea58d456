/*
 * Feeds an ExpandableListView with a day's meals as groups and each meal's food entries as
 * children. Row views are reused through convertView and filled again on every call. A child's
 * quantity shows the main amount, then " / " and the alternative amount when that is nonzero, then
 * the measure.
 */
package it.fenrora.adieta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import it.devloop.adieta.R;
import it.fenrora.adieta.datamodel.PastiCategory;
import it.fenrora.adieta.network.model.response.DietaListResponse;

import java.util.List;

/**
 * The meals of a day as groups, each meal's foods as its children with quantity and measure.
 */
public class PastoAdapter extends BaseExpandableListAdapter {

    /**
     * The order of this list is the order of the groups on screen.
     */
    private List<PastiCategory> categories;
    private Context context;

    public PastoAdapter(List<PastiCategory> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null item list, meaning a meal with no foods, counts as zero children, so the group
        // still shows but has no rows.
        List<DietaListResponse.Giorno.Colazione> items = categories.get(groupPosition).getItemList();
        return items == null ? 0 : items.size();
    }

    @Override
    public PastiCategory getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public DietaListResponse.Giorno.Colazione getChild(int groupPosition, int childPosition) {
        // This relies on getChildrenCount having reported a nonzero count for the group, which
        // implies a non-null list.
        return getGroup(groupPosition).getItemList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the category's own id, not its position.
        return getGroup(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Position works as the child id because hasStableIds is false, so the list does not rely
        // on ids across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pasto_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.pasto_nome)).setText(getGroup(groupPosition).getNome());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pasto_child_item, parent, false);
        }
        DietaListResponse.Giorno.Colazione item = getChild(groupPosition, childPosition);
        // Concatenating with "" turns the numeric amount into text whatever its numeric type.
        String quantita = "" + item.getQuantitaPasto();
        // For example, 150 with alternative 200 and measure g gives "150 / 200 g", while 200 with
        // alternative 0 and ml gives "200 ml".
        if (item.getQuantitaAlternativaPasto() != 0) {
            quantita += " / " + item.getQuantitaAlternativaPasto();
        }
        ((TextView) convertView.findViewById(R.id.pasto_alimento)).setText(item.getNomePasto());
        ((TextView) convertView.findViewById(R.id.pasto_quantita)).setText(quantita + " " + item.getMisuraPasto());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
