/*
 * Realm-stored, Gson-filled description of one exercise asset: name, id and image URLs, three
 * lists of Video entries from the correct, mistake and preparatory keys, filter ids, a general
 * exercise id, a muscle grouping and a paid flag. Four muscle lists and a filter id list sit
 * outside the Realm schema, so they exist only on the in-memory object and must be set by code
 * after loading.
 */
package air.com.musclemotion.entities;

import air.com.musclemotion.realm.RealmString;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class AssetExtendedEJ extends RealmObject {

	/**
	 * Primary key: Realm keeps one stored asset per id.
	 */
	@PrimaryKey
	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	@SerializedName("analyse_table_image_url")
	private String analyseImageUrl;

	/**
	 * Both flags false tell Gson to neither read nor write lastSync, but only when the Gson
	 * instance is built with excludeFieldsWithoutExposeAnnotation; Realm still stores it, and
	 * setLastSync is the shown way to set it.
	 */
	@Expose(deserialize = false, serialize = false)
	@SerializedName("last_sync")
	private long lastSync;

	@SerializedName("correct_videos")
	private RealmList<Video> correctVideos;

	@SerializedName("mistake_videos")
	private RealmList<Video> mistakeVideos;

	@SerializedName("preparatory_exercises")
	private RealmList<Video> preparatoryExercises;

	@SerializedName("filter_ids")
	private RealmList<RealmString> filters;

	@SerializedName("general_exercise_id")
	private String generalExerciseId;

	@Ignore
	private transient List<Integer> filterIds = null;

	@SerializedName("thumbnail_image_url")
	private String thumbUrl;

	/**
	 * The muscle_ids value maps to one MuscleGroups object, not a list.
	 */
	@SerializedName("muscle_ids")
	private MuscleGroups muscleGroups;

	@Ignore
	private List<MuscleItemCJ> targets;

	@Ignore
	private List<MuscleItemCJ> synergists;

	@Ignore
	private List<MuscleItemCJ> stabilizers;

	@Ignore
	private List<MuscleItemCJ> lengthenings;

	@SerializedName("is_paid")
	private boolean isPaid;

	@Expose(deserialize = false, serialize = false)
	@SerializedName("mode")
	private String mode;

	@Expose(deserialize = false, serialize = false)
	@SerializedName("content_language")
	private String language;


	public String getAnalyseImageUrl() {
		return analyseImageUrl;
	}

	public RealmList<Video> getCorrectVideos() {
		return correctVideos;
	}


	/**
	 * Returns the RealmList typed as a plain List; for a managed asset it is still the live stored
	 * list.
	 */
	public List<RealmString> getFilters() {
		return filters;
	}

	public String getGeneralExerciseId() {
		return generalExerciseId;
	}

	public String getId() {
		return id;
	}

	public String getLanguage() {
		return language;
	}

	public long getLastSync() {
		return lastSync;
	}

	public List<MuscleItemCJ> getLengthenings() {
		return lengthenings;
	}

	public RealmList<Video> getMistakeVideos() {
		return mistakeVideos;
	}

	public String getMode() {
		return mode;
	}

	public MuscleGroups getMuscleGroups() {
		return muscleGroups;
	}

	public String getName() {
		return name;
	}

	public RealmList<Video> getPreparatoryExercises() {
		return preparatoryExercises;
	}

	public List<MuscleItemCJ> getStabilizers() {
		return stabilizers;
	}

	public List<MuscleItemCJ> getSynergists() {
		return synergists;
	}

	public List<MuscleItemCJ> getTargets() {
		return targets;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public boolean isPaid() {
		return isPaid;
	}

	public void setAnalyseImageUrl(String analyseImageUrl) {
		this.analyseImageUrl = analyseImageUrl;
	}

	public void setCorrectVideos(RealmList<Video> correctVideos) {
		this.correctVideos = correctVideos;
	}

	public void setGeneralExerciseId(String generalExerciseId) {
		this.generalExerciseId = generalExerciseId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLastSync(long lastSync) {
		this.lastSync = lastSync;
	}

	public void setLengthenings(List<MuscleItemCJ> lengthenings) {
		this.lengthenings = lengthenings;
	}

	public void setMistakeVideos(RealmList<Video> mistakeVideos) {
		this.mistakeVideos = mistakeVideos;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setMuscleGroups(MuscleGroups muscleGroups) {
		this.muscleGroups = muscleGroups;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPaid(boolean paid) {
		isPaid = paid;
	}

	public void setPreparatoryExercises(RealmList<Video> preparatoryExercises) {
		this.preparatoryExercises = preparatoryExercises;
	}

	public void setStabilizers(List<MuscleItemCJ> stabilizers) {
		this.stabilizers = stabilizers;
	}

	public void setSynergists(List<MuscleItemCJ> synergists) {
		this.synergists = synergists;
	}

	public void setTargets(List<MuscleItemCJ> targets) {
		this.targets = targets;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
}
