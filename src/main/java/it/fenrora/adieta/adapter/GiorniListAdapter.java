/*
 * Lists the days of one diet, each with its name and a checkbox image. DataManager holds each
 * day's checked state, keyed by the diet path given to the constructor and the day number. Rows
 * are inflated only when no recycled view is supplied, and their child views are cached in a
 * ViewHolder kept as the row's tag. Tapping a checkbox infers the new value from the image
 * currently shown, writes it to DataManager for that day, then redraws so that every row reads its
 * state back.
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
import it.fenrora.adieta.network.model.response.DietaListResponse;
import it.fenrora.adieta.utils.DataManager;

import java.util.List;

public class GiorniListAdapter extends ArrayAdapter<DietaListResponse.Giorno> {


    private boolean useList = true;
    private Context context;
    /**
     * Diet path shared by every row; it is the first key of each DataManager read and write in
     * this adapter.
     */
    private String path;


    public GiorniListAdapter(Context context, List items, String path) {
        super(context, R.layout.fragment_diete_item, items);
        this.context=context;
        this.path=path;
    }

    /**
     * Holder for the list items.
     */
    private class ViewHolder{
        TextView nome_giorno;
        ImageView selected_giorno;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View viewToUse = null;

        // This is a needed optimization to reusesd Views inside each Cell. Since ListView virtualizes
        // its cells, we need to make sure we take views that already exists (part of the
        // virtualization) by the ListView recycling mechanism.
        final DietaListResponse.Giorno item = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null ) {

            viewToUse = mInflater.inflate(R.layout.fragment_giorni_item, null);

            ViewHolder holder = new ViewHolder();
            holder.nome_giorno = (TextView)viewToUse.findViewById(R.id.giorno_titolo);
            holder.selected_giorno = (ImageView)viewToUse.findViewById(R.id.check_button_giorni);
            holder.selected_giorno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView giorni = (ImageView)view;
                    boolean value;
                    // The new value comes from the drawable: if the unchecked image is showing,
                    // value becomes true, otherwise false, so tapping a checked row unchecks it.
                    if(giorni.getDrawable().getConstantState().equals(getContext().getResources().getDrawable(R.drawable.check_box).getConstantState())){
                        value = true;
                    }else{
                        value = false;
                    }

                    // The day comes from the tag rather than from item, because this listener
                    // stays with the view while recycling binds it to other days.
                    DietaListResponse.Giorno giornoSelezionato = (DietaListResponse.Giorno) giorni.getTag();
                    DataManager.getInstance().setGiornoDieta(path,giornoSelezionato.getNumeroGiorno(),value);
                    notifyDataSetChanged();

                }
            });
            viewToUse.setTag(holder);
        }else{
            viewToUse = convertView;
        }
        ViewHolder holder = (ViewHolder) viewToUse.getTag();
        holder.nome_giorno.setText(item.getNomeGiorno());
        if(DataManager.getInstance().getGiorniByDietaNameAndDay(path,item.getNumeroGiorno())){
            holder.selected_giorno.setImageResource(R.drawable.check_box_on);
        }else{
            holder.selected_giorno.setImageResource(R.drawable.check_box);
        }
        holder.selected_giorno.setTag(item);

        return viewToUse;
    }
}
