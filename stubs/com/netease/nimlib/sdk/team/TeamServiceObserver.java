/*
 * Stand-in for the NetEase IM SDK's TeamServiceObserver: keeps the observers of team and member
 * changes in the in-memory team store; TeamService fires them on the main looper.
 */
package com.netease.nimlib.sdk.team;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's TeamServiceObserver is an interface only for registering observers; this stub also
 * keeps the observer lists and delivers events through package-private notify methods.
 */
public class TeamServiceObserver {

    private final List<Observer<List<Team>>> teamUpdateObservers = new ArrayList<>();
    private final List<Observer<Team>> teamRemoveObservers = new ArrayList<>();
    private final List<Observer<List<TeamMember>>> memberUpdateObservers = new ArrayList<>();
    private final List<Observer<List<TeamMember>>> memberRemoveObservers = new ArrayList<>();

    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        update(teamUpdateObservers, observer, register);
    }

    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        update(teamRemoveObservers, observer, register);
    }

    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        update(memberUpdateObservers, observer, register);
    }

    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
        update(memberRemoveObservers, observer, register);
    }

    void notifyTeamUpdate(List<Team> teams) {
        fire(teamUpdateObservers, teams);
    }

    void notifyTeamRemove(Team team) {
        fire(teamRemoveObservers, team);
    }

    void notifyMemberUpdate(List<TeamMember> members) {
        fire(memberUpdateObservers, members);
    }

    void notifyMemberRemove(List<TeamMember> members) {
        fire(memberRemoveObservers, members);
    }

    private static <T> void update(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    private static <T> void fire(List<Observer<T>> observers, final T event) {
        for (final Observer<T> observer : new ArrayList<>(observers)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(event);
                }
            });
        }
    }
}
