package com;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

/** Starts one more tile of a {@link TileSpawner}, chosen at random, on each tick; stops when all have started. */
class PointSpawnAction implements ActionListener {
    final TileSpawner spawner;
    final ImageSequencePanel panel;

    PointSpawnAction(TileSpawner spawner, ImageSequencePanel panel) {
        this.spawner = spawner;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        List<?> points = TileSpawner.pointsOf(spawner);
        if (points == null || points.isEmpty()) {
            TileSpawner.timerOf(spawner).stop();
            return;
        }
        Point point = (Point) points.remove(RandomUtil.nextBelow(points.size()));
        TileSpawner.cellsOf(spawner)[point.x][point.y] = TileSpawner.stepOf(spawner);
        panel.repaint();
    }
}
