/*
 * Shows each diet as a row with its name, description and a checkbox image, and keeps one selected
 * diet in the DataManager singleton. getView inflates a row only when no recycled view is given,
 * and caches the row's child views in a ViewHolder stored as its tag. A tap on the checkbox reads
 * the diet from the button's tag, stores the diet's path as the selection, and redraws the list.
 * On each redraw, every visible row compares the stored selection with its own path to choose the
 * checked or unchecked image.
 */
package it.fenrora.adieta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.devloop.adieta.R;
import it.fenrora.adieta.datamodel.Diete;
import it.fenrora.adieta.utils.DataManager;

import java.util.List;

public class DieteListAdapter extends ArrayAdapter<Diete> {


    private boolean useList = true;
    private Context context;

    public DieteListAdapter(Context context, List items) {
        super(context, R.layout.fragment_diete_item, items);
        this.context=context;
    }

    /**
     * Holder for the list items.
     */
    private class ViewHolder{
        TextView diete_titolo;
        TextView diete_dectizione;
        ImageView check_button;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View viewToUse = null;

        // This is a needed optimization to reusesd Views inside each Cell. Since ListView virtualizes
        // its cells, we need to make sure we take views that already exists (part of the
        // virtualization) by the ListView recycling mechanism.
        final Diete item = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null ) {

            viewToUse = mInflater.inflate(R.layout.fragment_diete_item, null);

            ViewHolder holder = new ViewHolder();
            holder.diete_titolo = (TextView)viewToUse.findViewById(R.id.diete_titolo);
            holder.diete_dectizione = (TextView)viewToUse.findViewById(R.id.diete_dectizione);
            holder.check_button = (ImageView) viewToUse.findViewById(R.id.check_button);
            // The listener is attached once per inflated row and stays with it while recycling
            // binds it to other diets, so it reads the diet from the button's tag, which every
            // bind resets.
            holder.check_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView dieta = (ImageView)view;
                    Diete dietaSelezionato = (Diete) dieta.getTag();
                    DataManager.getInstance().setDietaSelezionata(dietaSelezionato.getPathDieta().toString());
                    // Redrawing the whole list lets the row that was checked before switch back to
                    // the unchecked image.
                    notifyDataSetChanged();
                }
            });
            viewToUse.setTag(holder);

        }else{
            viewToUse = convertView;
        }
        ViewHolder holder = (ViewHolder) viewToUse.getTag();
        // When the stored selection is null or empty, every row shows the unchecked box.
        if(DataManager.getInstance().getDietaSelezionata() != null && !DataManager.getInstance().getDietaSelezionata().isEmpty()){
            // contains is a substring test, so a stored selection of "a/b/c" also matches a row
            // whose path is "b".
            if(DataManager.getInstance().getDietaSelezionata().contains(item.getPathDieta())){
                holder.check_button.setImageResource(R.drawable.check_box_on);
            }else{
                holder.check_button.setImageResource(R.drawable.check_box);
            }
        }else{
            holder.check_button.setImageResource(R.drawable.check_box);
        }
        holder.diete_titolo.setText(item.getNomeDieta());
        holder.diete_dectizione.setText(item.getDescrizioneDieta());
        // Binding the current item to the button is what lets the shared click listener know which
        // diet was tapped.
        holder.check_button.setTag(item);
        return viewToUse;
    }
}
