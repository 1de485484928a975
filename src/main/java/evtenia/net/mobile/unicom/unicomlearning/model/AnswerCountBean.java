/*
 * Holds two integer counts, mission and train, as a plain mutable bean with one getter and one
 * setter for each.
 */
package evtenia.net.mobile.unicom.unicomlearning.model;

public class AnswerCountBean {
    private int mission;
    private int train;

    public int getMission() {
        return mission;
    }

    public void setMission(int mission) {
        this.mission = mission;
    }

    public int getTrain() {
        return train;
    }

    public void setTrain(int train) {
        this.train = train;
    }
}
