/*
 * Lists the shopping entries for one diet, each a plain string with a checkbox image. DataManager
 * keeps each entry's checked state, keyed by diet path and entry text. getView inflates a new row
 * only when no recycled one is given, and caches its child views in a ViewHolder tag. A tap flips
 * the value shown by the image, stores it through DataManager, and redraws the list so each row
 * reads its state back.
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
import it.fenrora.adieta.utils.DataManager;

import java.util.List;

public class SpesaListAdapter extends ArrayAdapter<String> {


    private Context context;
    /**
     * Diet path that, together with the entry text, keys every check-state lookup and update.
     */
    private String path;


    public SpesaListAdapter(Context context, List items,String path) {
        super(context, R.layout.fragment_diete_item, items);
        this.context=context;
        this.path=path;
    }

    /**
     * Holder for the list items.
     */
    private class ViewHolder{
        TextView spesa;
        ImageView check_button;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View viewToUse = null;

        // This is a needed optimization to reusesd Views inside each Cell. Since ListView virtualizes
        // its cells, we need to make sure we take views that already exists (part of the
        // virtualization) by the ListView recycling mechanism.
        final String item = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null ) {

            viewToUse = mInflater.inflate(R.layout.fragment_spesa_item, null);

            ViewHolder holder = new ViewHolder();
            holder.spesa = (TextView)viewToUse.findViewById(R.id.spesa_titolo);
            holder.check_button = (ImageView)viewToUse.findViewById(R.id.check_button);
            holder.check_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView spesa = (ImageView)view;
                    boolean value;
                    // If the unchecked image is showing, the entry is being checked, so value is
                    // true; any other image gives false.
                    if(spesa.getDrawable().getConstantState().equals(getContext().getResources().getDrawable(R.drawable.check_box).getConstantState())){
                        value = true;
                    }else{
                        value = false;
                    }

                    // The entry text is the button's tag and is reset on each bind, so rows with
                    // equal text pass identical keys to DataManager.
                    String spesaSelezionata = (String) spesa.getTag();

                    DataManager.getInstance().setSpesaDieta(path,spesaSelezionata,value);
                    notifyDataSetChanged();
                }
            });
            viewToUse.setTag(holder);
        }else{
            viewToUse = convertView;
        }

        ViewHolder holder = (ViewHolder) viewToUse.getTag();
        holder.spesa.setText(item);
        if(DataManager.getInstance().getSpesaByDietaNameAndDay(path,item)){
            holder.check_button.setImageResource(R.drawable.check_box_on);
        }else{
            holder.check_button.setImageResource(R.drawable.check_box);
        }
        holder.check_button.setTag(item);

        return viewToUse;
    }
}
