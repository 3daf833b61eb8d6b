/*
 * Saves and reads back game and player settings as strings in one app-private SharedPreferences
 * file named by the ocados field. Each setter opens that file through the given Activity, puts one
 * value under a fixed key and commits it at once. Each getter opens the same file and returns the
 * value under its key, or an empty string when nothing was stored. No values are cached in the
 * object, so a setter and its getter are linked only by the key string they both use.
 */
package com.dalvivan.ocados.storage;

import android.app.Activity;
import android.content.SharedPreferences;

public class Preferences {

    /**
     * Name of the preferences file that every method opens; changing it points all getters at a
     * different file, so values saved under the old name would no longer be returned.
     */
    private final String ocados="ocados";

    /**
     * No per-instance state beyond the file name, so any number of instances read and write the
     * same stored values.
     */
    public Preferences() {
    }

    /**
     * Stores the win count as text, not as a number, for example "3"; gettotalWins hands back the
     * same String, so any counting needs parsing outside this class.
     */
    public void setTotalWins(Activity activity,String totalwins){
        // Only this app can read the file. commit() writes to disk before returning, blocking the
        // calling thread; its boolean result is ignored.
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The all-lowercase key "totalwins" must match the one read in gettotalWins, or that
        // getter keeps returning an empty string.
        editor.putString("totalwins",totalwins);
        editor.commit();
    }

    /**
     * Same write path as setTotalWins, under the key "totallosts" that gettotalLosts reads.
     */
    public void setTotalLosts(Activity activity,String totallosts){
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("totallosts",totallosts);
        editor.commit();
    }

    /**
     * Overwrites any earlier invitation id, because each key holds a single value.
     */
    public void setInvitationId(Activity activity,String invitationId) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("invitationId",invitationId);
        editor.commit();
    }
    /**
     * The player number is kept as a String, so getPlayerNumber returns exactly the text passed
     * here, for example "1" or "2".
     */
    public void setPlayerNumber(Activity activity,String playerNumber) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("playerNumber",playerNumber);
        editor.commit();
    }
    /**
     * Three separate image keys exist: player2ImageUri here, playerImageUri and player1ImageUri
     * below; writing one leaves the other two unchanged.
     */
    public void setPlayer2ImageUri(Activity activity,String player2ImageUri) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("player2ImageUri",player2ImageUri);
        editor.commit();
    }
    /**
     * Uses the key playerImageUri, which has no player digit and is distinct from player1ImageUri.
     */
    public void setPlayerImageUri(Activity activity,String playerImageUri) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("playerImageUri",playerImageUri);
        editor.commit();
    }
    public void setPlayer1ImageUri(Activity activity,String player1ImageUri) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("player1ImageUri",player1ImageUri);
        editor.commit();
    }

    /**
     * Icon URIs are stored under their own keys, apart from the image URIs, so setting an icon
     * does not change the matching image value.
     */
    public void setPlayer2IconUri(Activity activity,String player2IconUri) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("player2IconUri",player2IconUri);
        editor.commit();
    }

    public void setPlayer1IconUri(Activity activity,String player1IconUri) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("player1IconUri",player1IconUri);
        editor.commit();
    }

    public void setPlayer1Name(Activity activity,String name) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("player1Name",name);
        editor.commit();
    }
    public void setPlayer1Color(Activity activity,String player1Color) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("player1Color",player1Color);
        editor.commit();
    }
    /**
     * favouriteColor is its own key, so saving it does not change player1Color or player2Color.
     */
    public void setFavouriteColor(Activity activity,String favouriteColor) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("favouriteColor",favouriteColor);
        editor.commit();
    }
    public void setPlayer2Name(Activity activity,String name) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("player2Name",name);
        editor.commit();
    }
    public void setPlayer2Color(Activity activity,String player2Color) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("player2Color",player2Color);
        editor.commit();
    }

    /**
     * Only the latest action is kept; a second call replaces the first under "actionToDo".
     */
    public void setActionToDo(Activity activity,String action) {
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("actionToDo", action);
        editor.commit();
    }

    /**
     * Passes an empty string as the default to getString, so a key never written and a key written
     * as empty both return the same value, never null.
     */
    public String getPlayer1Name(Activity activity){
        // This starting value is always replaced by the getString result before the return.
        String player1Name="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        player1Name=settings.getString("player1Name", "");
        return player1Name;
    }
    public String getFavouriteColor(Activity activity){
        String favourite="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        favourite=settings.getString("favouriteColor", "");
        return favourite;
    }
    public String getPlayer1Color(Activity activity){
        String player1Color="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        player1Color=settings.getString("player1Color", "");
        return player1Color;
    }

    /**
     * Reads "player2Name", the key written by setPlayer2Name.
     */
    public String getPlayer2Name(Activity activity){
        String player2Name="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        player2Name=settings.getString("player2Name", "");
        return player2Name;
    }
    public String getPlayer2Color(Activity activity){
        String player2Color="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        player2Color=settings.getString("player2Color", "");
        return player2Color;
    }
    /**
     * Reads the icon key, not the image key, so it returns an empty string until setPlayer2IconUri
     * has been called even if an image URI exists.
     */
    public String getPlayer2IconUri(Activity activity){
        String player2IconUri="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        player2IconUri=settings.getString("player2IconUri", "");
        return player2IconUri;
    }
    public String getPlayer1IconUri(Activity activity){
        String player1IconUri="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        player1IconUri=settings.getString("player1IconUri", "");
        return player1IconUri;
    }
    public String getPlayer2ImageUri(Activity activity){
        String player2ImageUri="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        player2ImageUri=settings.getString("player2ImageUri", "");
        return player2ImageUri;
    }
    /**
     * Returns the value stored by setPlayerImageUri only; values under player1ImageUri or
     * player2ImageUri are not used here.
     */
    public String getPlayerImageUri(Activity activity){
        String playerImageUri="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        playerImageUri=settings.getString("playerImageUri", "");
        return playerImageUri;
    }
    public String getPlayer1ImageUri(Activity activity){
        String player1ImageUri="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        player1ImageUri=settings.getString("player1ImageUri", "");
        return player1ImageUri;
    }



    /**
     * Reads back whatever setActionToDo stored last, or an empty string if it was never called.
     */
    public String getActionToDo(Activity activity) {
        String actionToDo="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        actionToDo=settings.getString("actionToDo", "");
        return actionToDo;
    }

    public String getPlayerNumber(Activity activity) {
        String playerNumber="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        playerNumber=settings.getString("playerNumber", "");
        return playerNumber;
    }

    /**
     * Gives the invitation id from setInvitationId, or an empty string before one has been saved.
     */
    public String getInvitationId(Activity activity) {
        String invitationId="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        invitationId=settings.getString("invitationId", "");
        return invitationId;
    }

    /**
     * Before any win has been saved this returns an empty string rather than "0", and
     * Integer.parseInt on an empty string throws NumberFormatException, so a caller that parses
     * the count must handle that case.
     */
    public String gettotalWins(Activity activity){
        String totalwins="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        totalwins=settings.getString("totalwins", "");
        return totalwins;
    }

    /**
     * Same as gettotalWins, for the "totallosts" key, including the empty-string result before any
     * value is saved.
     */
    public String gettotalLosts(Activity activity){
        String totallosts="";
        SharedPreferences settings = activity.getSharedPreferences(ocados, Activity.MODE_PRIVATE);
        totallosts=settings.getString("totallosts", "");
        return totallosts;
    }


}
