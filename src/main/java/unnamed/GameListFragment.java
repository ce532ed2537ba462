/*
 * Builds the game box list. Three parallel arrays give each H5 game its activity class, title and
 * artwork. An inline adapter lays them out two to a row, and a tap on either the artwork or the
 * title starts that game's activity. The arrays must keep the same length and order, since one
 * index picks from all three.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.H5game.game.Circlepath;
import launcher.note10.H5game.game.Flappybird;
import launcher.note10.H5game.game.Hextris;
import launcher.note10.H5game.game.Jumpone;
import launcher.note10.H5game.game.Nail;
import launcher.note10.H5game.game.Plane;
import launcher.note10.H5game.game.Tacit;
import launcher.note10.H5game.game.Tower;
import launcher.note10.launcher.R;
import launcher.note10.launcher.databinding.GameBoxGameListBinding;
import launcher.note10.launcher.databinding.GameBoxMygameFragmentBinding;

/** The game box's list: the H5 games two to a row; tapping one opens its game screen. */
public class GameListFragment extends Fragment {
    /**
     * Eight games, so the list has four full rows.
     */
    static final Class<?>[] GAMES = {Circlepath.class, Flappybird.class, Nail.class, Plane.class, Tacit.class,
            Hextris.class, Jumpone.class, Tower.class};
    static final int[] NAMES = {R.string.h5_game_circlepath, R.string.h5_game_flappybird, R.string.h5_game_nail,
            R.string.h5_game_plane, R.string.h5_game_tacit, R.string.h5_game_hextris, R.string.h5_game_jumpone,
            R.string.h5_game_tower};
    static final int[] ART = {R.drawable.h5_game_circlepath, R.drawable.h5_game_flappybird, R.drawable.h5_game_nail,
            R.drawable.h5_game_plane, R.drawable.h5_game_tacit, R.drawable.h5_game_hextris, R.drawable.h5_game_jumpone,
            R.drawable.h5_game_tower};

    /**
     * Keeps the row's binding so onBindViewHolder reaches both halves without looking their views
     * up again.
     */
    static final class GameRow extends RecyclerView.ViewHolder {
        final GameBoxGameListBinding binding;

        GameRow(GameBoxGameListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GameBoxMygameFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.game_box_mygame_fragment,
                container, false);
        // A plain vertical list of rows; the two-per-row look comes from each row's layout, not
        // from a grid manager.
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(new RecyclerView.Adapter<GameRow>() {
            @Override
            public int getItemCount() {
                // Rounds up so an odd count still gets a last row: 8 games give 4 rows, 9 would
                // give 5.
                return (GAMES.length + 1) / 2;
            }

            @NonNull
            @Override
            public GameRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GameRow(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.game_box_game_list, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GameRow row, int position) {
                // Row p shows games 2p and 2p+1; row 3 shows indices 6 and 7, the last two.
                bind(row.binding.gameBoxGameBackground1, row.binding.gameBoxGameListPlay1, position * 2);
                bind(row.binding.gameBoxGameBackground2, row.binding.gameBoxGameListPlay2, position * 2 + 1);
            }
        });
        return binding.getRoot();
    }

    /** Shows game index in one half of a row; a row past the last game leaves its half empty. */
    private void bind(ImageView art, TextView play, int index) {
        boolean shown = index < GAMES.length;
        // INVISIBLE rather than GONE keeps the empty half's space, so the game left in that row
        // stays in its column.
        art.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        play.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        if (shown) {
            art.setImageResource(ART[index]);
            play.setText(NAMES[index]);
            // index is captured, so each listener opens the game of the position it was bound for;
            // getContext() is read only when tapped.
            View.OnClickListener open = v -> startActivity(new Intent(getContext(), GAMES[index]));
            art.setOnClickListener(open);
            play.setOnClickListener(open);
        }
    }
}
