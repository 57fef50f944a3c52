/*
 * Lists water-conservation films in a RecyclerView, one row per film, each with a heading and an
 * optional subtitle; a tap on a row opens either a questionnaire screen or the row's video.
 * Built-in headings, subtitles and YouTube video ids are held in arrays that the constructor
 * copies into lists, and then films from the app database are appended. Every row reads the same
 * index from each list. The row height is fixed once from the screen width, while text sizes and
 * overlay visibility are chosen by row position in onBindViewHolder. The nested view holder
 * handles both tap targets, logging analytics events before it launches an activity.
 */
package com.elsazo.modules.jalsandharan.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.panihome.models.FilmBean;
import com.elsazo.modules.questionnaire.activities.QuestionnaireActivity;
import com.elsazo.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JalSandharanAdapter extends RecyclerView.Adapter<JalSandharanAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Pixel height set on every row's video container and overlay frame, computed once in the
     * constructor.
     */
    private final int viewHight;
    /**
     * Built-in video ids; the id at index n is used for row n when no local copy of that row's
     * video exists.
     */
    private final String youTubeLink[] = {
            "bjp-8fQ7wF0", "CwIBmXXDGSo", "KG-OKLTrYUQ", "-f06540jllE", "ir7HwZK_7Qg", "3u3iuxbNpCI",
            "IEyAzDFO_5g", "3HEdLH1LDrs", "MzICBlc9CLk", "bz53sZ810kA", "eNkXwUIdbzA", "DhI9xTN6jk4", "GYNEfw3KMmQ", "G1lj1klnyRc", "pCMlpXKlOX4", "SGmnrWRqxF8", "SnW-1cJJzHs", "0Ujdw-EJ8b4",
            "wq2N0o9YlQw", "JLHNQ8_-Pow", "-VqNI1TV6n8", "R9CYRvgGdyw", "K79hYa8YXYk", "PzXKpX_YrvU", "9HzciwySTG4", "PfZD3Lfrpps", "Rhta0kN1TB8", "KKCz9QU20RI", "jj0S9a7rt9I",
            "uvaAfV-lhWM", "Z2uSL1HFOm8", "tRXe6Ii3Ryg", "SSwzbjedino", "GIQsqqbeaVE", "09PGpYZlhrw", "kg9E0JiabZM", "Ra4RrjHzoPs", "QMuSowBJd3c", "Pog8LkEWu9I", "aCcuAj2Bg2E",
            "5-nYI89cLyI"
    };
    private final String question_head[] = {
            "आपले पाणलोट मित्र", "घरच्या घरी", "हायड्रोमार्करच्या सहाय्याने", "हायड्रोमार्करच्या सहाय्याने", "सी.सी.टी.", "डीप सी.सी.टी.",
            "एल.बी.एस.", "लहान माती बंधारा", "गॅबियन", "शोष खड्डा", "माती परीक्षण", "आगपेटीमुक्त शिवार", "जमिनीचा उतार", "कंपार्टमेंट बंडींग",
            "कंटूर बंडिंग", "ग्रेडेड कंटूर बंडिंग", "जे.सी.बी. आणि पोकलँड", "पाणलोट रचनांच्या", "जागरूक गावकरी, बंधाऱ्याचं काम झालं,",
            "नाला रुंदीकरण व खोलीकरण", "वॉटर बजेट", "माती नाला बांधाचे", "ठिबक सिंचनाचे फायदे", "गांडूळखत कसे बनवावे", "हिरवळीचे खत",
            "मुरघास बनवा घरच्या घरी", "लामकानीचा गोवर्धन", "पर्जन्यमापक (रेनगेज) कसा बनवतात?", "एक्स-रे : शेतीच्या जमाखर्चाचा", "मियावाकी जंगलाचा प्रयोग यशस्वी",
            "पाणलोट नियोजन -", "मनरेगा", "अजिंक्यतारा", "दुष्काळाशी दोन हात", "दुष्काळाकडून समृद्धीकडे", "वेळू – मारली बाजी", "दुष्काळ मुक्तीचा खरा मंत्र",
            "घरच्या घरी जलय\u093cंञ कसे बनवतात", "जलयंत्राच्या साहाय्याने कंटुर रेषा आखणे", "जलयंञाचा वापर करुन ढाळीचा बांध बांधणे", "विहीर पुनर्भरण"
    };
    private final String question_desc[] = {"– चतुरराव आणि चतुरातई", "हायड्रोमार्कर कसा बनवतात", "जमिनीचा उतार मोजणे", "कंटूर रेषा आखणे", "कसे बनवतात", "कसे बनवतात", "कसा बनवतात", "", "कसा बनवतात",
            "कसा बनवतात", "", "", "हायड्रोमार्कर शिवाय मोजणे", "", "", "", "चालक बांधवांसाठी मार्गदर्शक सुचना", "पुनरुज्जीवनाने होणारे चमत्कार", "‘लय भारी’", "", "",
            "पुनरुज्जीवन कसे करावे",
            "", "", "", "", "", "", "", "", "एक प्रत्यक्ष उदाहरण", "", "", "", "", "", "", "", "", "", ""
    };
    /**
     * Mutable lists filled first from the arrays and then from database films; getItemCount uses
     * headList's size, so headList decides how many rows exist.
     */
    private final ArrayList<String> youTubeLinksList = new ArrayList<>();
    private final ArrayList<String> headList = new ArrayList<>();
    private final ArrayList<String> descList = new ArrayList<>();

    public JalSandharanAdapter(Context context) {
        this.mContext = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Thirty percent of the screen width, truncated to an int; for example, a 1080 px wide
        // screen gives 324 px.
        viewHight = (int) (displayMetrics.widthPixels * .3);

        Collections.addAll(youTubeLinksList, youTubeLink);
        Collections.addAll(headList, question_head);
        Collections.addAll(descList, question_desc);

        // Films stored in the database are appended after the built-in entries
        ArrayList<FilmBean> filmArray = App.getDBInstance().getAllFilms();
        if (!filmArray.isEmpty()) {
            for (FilmBean bean : filmArray) {
                // Keeps the text after the first "=", so ".../watch?v=abc" gives "abc"; if the
                // link has no "=", indexOf returns -1 and the whole link is kept.
                youTubeLinksList.add(bean.getLink().substring(bean.getLink().indexOf("=") + 1));
                headList.add(bean.getName());
                // An empty subtitle makes onBindViewHolder hide the subtitle view for database
                // films.
                descList.add("");
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_activity_sub, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_title_head.setText(headList.get(position));
        holder.txt_title_desc.setText(descList.get(position));

        // getDimension returns pixels, which is why COMPLEX_UNIT_PX is used and the size is not
        // scaled a second time; rows in this set get a small heading with a medium subtitle, the
        // next set gets medium for both, and all other rows get a medium heading with a small
        // subtitle.
        if (position == 1 || position == 2 || position == 3 || position == 8 || position == 16 || position == 17 || position == 18 || position == 30) {
            holder.txt_title_head.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.small_text));
            holder.txt_title_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.medium_text));
        } else if (position == 13 || position == 14 || position == 15 || position == 21 || position == 22 || position == 23 || position == 24 || position == 25 || position == 26) {
            holder.txt_title_head.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.medium_text));
            holder.txt_title_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.medium_text));
        } else {
            holder.txt_title_head.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.medium_text));
            holder.txt_title_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.small_text));
        }
        // Both branches are needed because holders are reused: a holder that hid its subtitle for
        // an empty row would otherwise stay hidden when rebound to a row that has text.
        if (descList.get(position).length() == 0) {
            holder.txt_title_desc.setVisibility(View.GONE);
        } else {
            holder.txt_title_desc.setVisibility(View.VISIBLE);
        }
        // The existing layout params are changed in place on every bind, so each recycled row
        // keeps the same height.
        holder.layoutVideo.getLayoutParams().height = viewHight;
        holder.frameLayout.getLayoutParams().height = viewHight;

        // The overlay frame is shown only for the listed positions; it is hidden otherwise, so a
        // recycled holder does not carry over visibility from a previous row.
        if (position == 1 || position == 2 || position == 3 || position == 4 || position == 5 || position == 6 || position == 7 || position == 8 || position == 9 || position == 10 || position == 11 || position == 12 || position == 13 || position == 14 || position == 15 || position == 19 || position == 21) {
            holder.frameLayout.setVisibility(View.VISIBLE);
        } else {
            holder.frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return headList.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * The holder is the click listener for both tap areas and reads getAdapterPosition at click
     * time, so a tap acts on the row's current position rather than the position it had when
     * bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView txt_title_head;
        final TextView txt_title_desc;
        final LinearLayout layout_questionnaire;
        final LinearLayout layout_video;
        final RelativeLayout layoutVideo;
        final FrameLayout frameLayout;

        ViewHolder(View itemView) {
            super(itemView);
            txt_title_head = (TextView) itemView.findViewById(R.id.txt_title_head);
            txt_title_desc = (TextView) itemView.findViewById(R.id.txt_title_desc);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frame_layout);
            layout_questionnaire = (LinearLayout) itemView.findViewById(R.id.layout_questionnaire);
            layout_questionnaire.setOnClickListener(this);
            layout_video = (LinearLayout) itemView.findViewById(R.id.layout_video);
            layout_video.setOnClickListener(this);
            layoutVideo = (RelativeLayout) itemView.findViewById(R.id.layoutVideo);

        }

        @Override
        public void onClick(View v) {
            Map<String, Object> hashMap = new HashMap<>();
            // Every event logged from this handler carries this page value.
            hashMap.put("Page", App.getInstance().getString(R.string.jal_sanvardhan_title));
            switch (v.getId()) {
                case R.id.layout_questionnaire:
                    Utils.trackAppEvent(App.getInstance().getString(R.string.jal_sandharan_adapter_questionnaire_layout));
                    // The title is the heading, a space, then the subtitle, so a row with an empty
                    // subtitle ends with a trailing space.
                    hashMap.put("title", headList.get(getAdapterPosition()) + " " + descList.get(getAdapterPosition()));
                    Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), hashMap);
                    Intent intent = new Intent(mContext, QuestionnaireActivity.class);
                    intent.putExtra("title", (headList.get(getAdapterPosition()) + " " + descList.get(getAdapterPosition())));
                    // The position is sent as a string; for example, row 4 sends "4".
                    intent.putExtra("position", (getAdapterPosition()) + "");
                    mContext.startActivity(intent);
                    break;
                case R.id.layout_video:
                    Utils.trackAppEvent(App.getInstance().getString(R.string.jal_sandharan_adapter_video_layout));
                    // Prefer a locally stored copy of the video; otherwise open it on YouTube
                    File file = new File(Utils.getExternalStoragePath() + "/Movies/" + (getAdapterPosition() + 1) + ".mp4");
                    if (file.exists()) {
                        hashMap.put("file", file.getPath());
                        try {
                            Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), hashMap);
                            Intent intentAdv = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(Utils.getExternalStoragePath() + "/Movies/" + (getAdapterPosition() + 1) + ".mp4"));
                            // setDataAndType replaces the Uri given to the constructor, so the
                            // viewer receives the file Uri along with the video/mp4 type.
                            intentAdv.setDataAndType(Uri.fromFile(file), "video/mp4");
                            mContext.startActivity(intentAdv);
                        } catch (ActivityNotFoundException e) {
                            // If no installed app can play the video, the tap only prints the
                            // stack trace.
                            e.printStackTrace();
                        }
                    } else {
                        // The logged value is the web URL even when the YouTube app ends up
                        // opening the video.
                        hashMap.put("file", "http://www.youtube.com/watch?v=" + youTubeLinksList.get(getAdapterPosition()));
                        Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), hashMap);
                        // The vnd.youtube scheme targets the YouTube app; j holds the web URL and
                        // is started only if no app handles i.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + youTubeLinksList.get(getAdapterPosition())));
                        Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + youTubeLinksList.get(getAdapterPosition())));
                        try {
                            mContext.startActivity(i);
                        } catch (ActivityNotFoundException ex) {
                            // YouTube app not installed, fall back to the browser
                            mContext.startActivity(j);
                        }
                    }
                    break;
            }
        }
    }
}
